/*
 * Exercises the settings screen and its sub-screens: version and cache display, cache clearing,
 * update check, password change, feedback, share and logout. start() gives each test a new server
 * from Backend.start() plus a signed-in session of DRIVERID, USERNAME and PASSWORD in SPUtils, and
 * stop() shuts the server down. click() waits for server answers after each tap, while until()
 * polls for results that arrive from another thread. Results are checked both on screen and in the
 * server's tables.
 */
package siji.daolema.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StandInServer server;
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = Backend.start();
        SPUtils.put(app, "DRIVERID", "1");
        SPUtils.put(app, "USERNAME", "13800000001");
        SPUtils.put(app, "PASSWORD", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Unlike OrderDetailTest's open, this does not wait after setup, so a test that needs a load
     * to finish must wait on its own.
     */
    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.forAnswers();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper until done holds (the update check runs on its own thread). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 rounds of 10 ms, about ten seconds. Each round runs the queued
        // main-looper tasks so that a result posted from the background thread gets applied. The
        // final assert fails the test on timeout rather than letting the caller read stale state.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void settingsShowVersionAndCacheOpenScreensAndClearCache() throws Exception {
        // Writes exactly 2048 zero bytes into the cache directory, so the screen shows 2048 / 1024
        // = 2.0KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "c.tmp"))) {
            out.write(new byte[2048]);
        }
        SettingActivity s = open(SettingActivity.class);
        assertEquals("当前版本：1.0", ((TextView) s.findViewById(R.id.banbenhao)).getText().toString());
        TextView size = s.findViewById(R.id.cache_size);
        assertEquals("2.0KB", size.getText().toString());
        int[] ids = {R.id.edit_psw, R.id.setting_fankui, R.id.setting_share};
        Class<?>[] screens = {EditPswActivity.class, UserTicklingActivity.class, ShareActivity.class};
        // Each tap is checked against the screen at the same index, and getNextStartedActivity
        // consumes one start per tap.
        for (int i = 0; i < ids.length; i++) {
            click(s, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        click(s, R.id.delete_cache);
        // Clearing deletes the file, empties the size label and shows a toast, after which the
        // computed total is 0.0B.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("", size.getText().toString());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0B", DataCleanManager.getTotalCacheSize(app));
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerIsNewer() throws Exception {
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.setting_check_update);
        // The dialog is created from the check's own thread, so the wait inside click() alone
        // cannot be relied on.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本：1.1，是否下载？", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        Intent view = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download link is the server's base URL followed by "upload/siji-1.1.apk".
        assertEquals(server.url() + "upload/siji-1.1.apk", view.getDataString());

        // Clears the recorded dialog so that the null check below cannot be satisfied by the first
        // dialog.
        ShadowAlertDialog.reset();
        // Lowering the stored version_code to "1" leaves the server no newer than the app, so the
        // check answers with a toast and no dialog.
        server.table("versions").get(0).put("version_code", "1");
        click(s, R.id.setting_check_update);
        until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheOldPassword() {
        EditPswActivity a = open(EditPswActivity.class);
        type(a, R.id.old_psw, "123456");
        type(a, R.id.new_psw, "654321");
        click(a, R.id.edit_psw_commit);
        // Checks run in this order: all fields filled, the two new entries equal, then the old
        // password checked against the server.
        assertEquals("请输入完整的密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.again_psw, "654320");
        click(a, R.id.edit_psw_commit);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.old_psw, "111111");
        type(a, R.id.again_psw, "654321");
        click(a, R.id.edit_psw_commit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong old password keeps the screen open.
        assertFalse(a.isFinishing());
        type(a, R.id.old_psw, "123456");
        click(a, R.id.edit_psw_commit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // On success, the new password is written into the first drivers row.
        assertEquals("654321", server.table("drivers").get(0).get("password"));
    }

    @Test
    public void feedbackMustBeFilledAndReachesTheServer() {
        UserTicklingActivity a = open(UserTicklingActivity.class);
        // Input made only of spaces counts as empty, so the content is trimmed before the check.
        type(a, R.id.tickling_et, "  ");
        click(a, R.id.tickling_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tickling_et, "希望增加夜间模式");
        click(a, R.id.tickling_commit);
        Map<String, Object> f = server.table("feedbacks").get(0);
        // driver_id comes from the DRIVERID that start() stored.
        assertEquals("1", f.get("driver_id"));
        assertEquals("希望增加夜间模式", f.get("content"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareRefusesEmptyTextAndHandsOnTheTrimmedText() {
        ShareActivity a = open(ShareActivity.class);
        type(a, R.id.share_et, "   ");
        click(a, R.id.share_btn);
        assertEquals("请输入分享的内容", ShadowToast.getTextOfLatestToast());
        // Whitespace-only text is refused before any chooser dialog opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        type(a, R.id.share_et, "  好司机好货运  ");
        click(a, R.id.share_btn);
        // Item 0 of the chooser sends ACTION_SEND with the trimmed text and a fixed subject.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("好司机好货运", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("一键分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void logoutClearsTheSessionButUsername() {
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.logout_account);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        // Logout removes DRIVERID and PASSWORD but keeps USERNAME, which the login screen later
        // uses to fill in the account.
        assertNull(SPUtils.getString(app, "DRIVERID"));
        assertNull(SPUtils.getString(app, "PASSWORD"));
        assertEquals("13800000001", SPUtils.getString(app, "USERNAME"));
        // MainActivity is closed through a broadcast with this action, not through a direct
        // reference.
        assertEquals("siji.MainActivity.finish", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(s.isFinishing());
    }
}
