/*
 * Tests the vehicle form as driver 1 against a seeded StandInServer. The main case loads the saved
 * vehicle, edits fields, picks four photos through MultiImageSelectorActivity, saves, and reads
 * everything back on a second open. The photos are written as solid-colour PNGs, so both the
 * upload size and the colours shown after reload can be checked. Other cases cover the empty-plate
 * check, the read-only mode and an unreachable server.
 */
package siji.daolema.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import backend.StandInServer;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarRenzhengTest {

    /**
     * Index-aligned: the photo view PHOTOS[i] gets the picture painted COLOURS[i].
     */
    private static final int[] PHOTOS = {R.id.car_run_front, R.id.car_run_veosn, R.id.owner_idcard_front, R.id.owner_idcard_reverse};
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private StandInServer server;

    @Before
    public void start() {
        server = Backend.start();
        // The form reads the driver id from preferences, where it is stored as a String.
        SPUtils.put(RuntimeEnvironment.getApplication(), "DRIVERID", "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * no_update null opens the form editable, and "1" opens it read-only, as the second test
     * shows. The method waits for the load request before returning.
     */
    private static CarRenzheng open(String noUpdate) {
        CarRenzheng act = Robolectric.buildActivity(CarRenzheng.class, new Intent().putExtra("no_update", noUpdate)).setup().get();
        Wait.forAnswers();
        return act;
    }

    private static String text(CarRenzheng act, int id) {
        return ((EditText) act.findViewById(id)).getText().toString();
    }

    @Test
    public void savedVehicleSendsFieldsAndPhotosAndLoadsThemBack() throws Exception {
        // The pictures go in the public pictures directory so the image picker lists them.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (int i = 0; i < 4; i++) {
            // Only the first picture is large, at 2600 × 40, so its upload gets scaled down; the
            // others are 40 × 40.
            Bitmap b = Bitmap.createBitmap(i == 0 ? 2600 : 40, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "p" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        CarRenzheng act = open(null);
        assertEquals("贵A12345", text(act, R.id.car_plate));
        assertEquals("5", text(act, R.id.car_truck));
        assertEquals(1, ((Spinner) act.findViewById(R.id.spinner_vehicle_style)).getSelectedItemPosition());
        ((EditText) act.findViewById(R.id.car_plate)).setText("贵A54321");
        ((Spinner) act.findViewById(R.id.spinner2)).setSelection(2);
        for (int i = 0; i < 4; i++) {
            act.findViewById(PHOTOS[i]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
            MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
            ((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, i, i);
            // Hands the picker's result back to the form as onActivityResult would receive it,
            // then idles so its handlers run.
            shadowOf(act).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        act.findViewById(R.id.my_commit).performClick();
        Wait.forAnswers();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
        Map<String, Object> v = server.table("vehicles").get(0);
        assertEquals("贵A54321", v.get("vehicle_num"));
        assertEquals("3", v.get("length"));
        // The stored path combines the driver id and the field name and ends in .jpg.
        assertEquals("upload/1-driving_license_main_pic.jpg", v.get("driving_license_main_pic"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new URL(server.url() + v.get("driving_license_main_pic")).openStream(), null, o);
        assertEquals("image/jpeg", o.outMimeType);
        // 650 = 2600/4, as the CompressImageUtils loop computes: halving once leaves 1300, still
        // over 1280, so the factor must be 4.
        assertEquals(650, o.outWidth);

        // The second open must load the edited values back from the server.
        act = open(null);
        assertEquals("贵A54321", text(act, R.id.car_plate));
        assertEquals(2, ((Spinner) act.findViewById(R.id.spinner2)).getSelectedItemPosition());
        for (int i = 0; i < 4; i++) {
            ImageView image = (ImageView) act.findViewById(PHOTOS[i]);
            // Glide decodes off the main thread, so the loop idles the looper and sleeps 10 ms
            // until a GlideBitmapDrawable appears or 10 s pass.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !(image.getDrawable() instanceof GlideBitmapDrawable); Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Bitmap shown = ((GlideBitmapDrawable) image.getDrawable()).getBitmap();
            int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            // Compares the blue, green and red bytes (shifts 0, 8 and 16) and skips alpha. The
            // tolerance of 8 absorbs JPEG colour error; for example, Color.RED should come back
            // near 255, 0, 0.
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals(COLOURS[i] >> shift & 0xFF, c >> shift & 0xFF, 8);
            }
        }
    }

    @Test
    public void emptyPlateIsRefusedAndReadOnlyHidesSave() {
        CarRenzheng act = open(null);
        ((EditText) act.findViewById(R.id.car_plate)).setText("");
        act.findViewById(R.id.my_commit).performClick();
        Wait.forAnswers();
        assertEquals("不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        // The server's vehicle row still has the seeded plate, so nothing was sent.
        assertEquals("贵A12345", server.table("vehicles").get(0).get("vehicle_num"));

        act = open("1");
        assertEquals(View.GONE, act.findViewById(R.id.my_commit).getVisibility());
        assertFalse(act.findViewById(R.id.car_plate).isEnabled());
    }

    @Test
    public void unansweredRequestsShowAFailure() {
        CarRenzheng act = open(null);
        // Stopping the server first makes the save request and the next open's load request both
        // fail, each with its own toast.
        server.stop();
        act.findViewById(R.id.my_commit).performClick();
        Wait.forAnswers();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        open(null);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
