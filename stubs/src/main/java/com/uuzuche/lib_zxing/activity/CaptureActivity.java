// Stands in for the QR scanner library (the camera is a device): decodes an image picked in the Pictures folder.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** Lists the image files in the Pictures folder; a tap answers result_type 1 and the decoded result_string, or result_type 2. */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> paths = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().toLowerCase().matches(".+\\.(jpe?g|png|webp)")) {
                paths.add(f.getPath());
            }
        }
        Collections.sort(paths);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                try {
                    // An unreadable file gives a null bitmap, and the NullPointerException that
                    // follows is caught and answers result_type 2 at once, while the library's
                    // activity keeps decoding camera frames until one succeeds.
                    Bitmap b = BitmapFactory.decodeFile(paths.get(position));
                    int[] px = new int[b.getWidth() * b.getHeight()];
                    b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                    data.putExtra("result_string", new MultiFormatReader().decode(new BinaryBitmap(
                            new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
                    data.putExtra("result_type", 1);
                } catch (Exception e) {
                    data.putExtra("result_type", 2);
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(list);
    }
}
