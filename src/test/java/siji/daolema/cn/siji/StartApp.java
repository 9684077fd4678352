/*
 * Drives the app from login to the main screen against a freshly seeded StandInServer and saves a
 * PNG of each screen. The GPS fix is installed before any activity starts. The login form is then
 * filled and submitted, and the main screen is built from the very intent the login screen
 * started.
 */
package siji.daolema.cn.siji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import siji.daolema.cn.siji.activity.LoginActivity;
import siji.daolema.cn.siji.activity.MainActivity;

/**
 * The README's start, not a test: the stand-in server with the default seed, the launcher in
 * Robolectric (the host) on a device located in Guiyang, the seeded driver 13800000001 / 123456
 * signing in; the screens are written to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = Backend.start();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.58);
        here.setLongitude(106.71);
        here.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager shadow answers getLastKnownLocation for GPS with this fix.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shot(login, "login");
            ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
            ((TextView) login.findViewById(R.id.et_password)).setText("123456");
            login.findViewById(R.id.btn_login).performClick();
            // The login request is asynchronous; without this wait, no next activity would have
            // been started yet.
            Wait.forAnswers();
            // Building MainActivity from the started intent carries over whatever extras the login
            // screen put in it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            Wait.forAnswers();
            shot(main, "main");
        } finally {
            // Runs even if a step throws, so the server never outlives the run.
            server.stop();
        }
    }

    private static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The qualifiers give 360 × 640 dp at xhdpi (2 px per dp), so the decor view is drawn into
        // a 720 × 1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // target/screenshots is relative to the working directory and is created if absent.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("start: wrote " + out.getAbsolutePath());
    }
}
