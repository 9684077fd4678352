/*
 * Decodes an image file at a power-of-two reduced size and re-encodes it as JPEG bytes. The work
 * is wrapped in an Observable, so it runs only when someone subscribes, on whatever scheduler that
 * subscriber chooses.
 */
package siji.daolema.cn.siji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Scales a picture down to at most about 1280 pixels a side and answers it as JPEG bytes.
 */
public class CompressImageUtils {

    public static Observable<byte[]> compressImage(Context context, final File file) {
        return Observable.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                options.inSampleSize = 1;
                // Doubles the factor until the longer side fits. For 2600 × 40, 2600/2 = 1300 is
                // still over 1280 but 2600/4 = 650 is not, so the factor ends at 4.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                BitmapFactory.decodeFile(file.getPath(), options).compress(Bitmap.CompressFormat.JPEG, 80, out);
                return out.toByteArray();
            }
        });
    }
}
