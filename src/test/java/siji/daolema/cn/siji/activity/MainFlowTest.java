/*
 * Drives the sign-in, main-tab and logout flow against the server returned by Backend.start(),
 * checking what each screen shows, which activities start and what SPUtils stores. Each test gets
 * a new server in start(), and stop() shuts it down. The click helper follows every tap with
 * Wait.forAnswers(), so toasts and screen starts caused by a server reply exist before the
 * assertions read them. The first test builds the session through the login screen. The second
 * writes the session into SPUtils directly, then uses MainActivity, a separately built
 * SettingActivity and a fresh LoginActivity, in that order.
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
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;

import java.util.List;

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
import siji.daolema.cn.siji.bean.DriverOrderListBean;
import siji.daolema.cn.siji.fragment.OrderFragment;
import siji.daolema.cn.siji.fragment.PeihuoFragment;
import siji.daolema.cn.siji.fragment.TraceFragment;
import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    /**
     * A new instance comes from Backend.start() before every test and is stopped after it.
     */
    private StandInServer server;
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = Backend.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Waiting after the tap matters because results such as a toast or a started screen may only
     * appear once the server has answered.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.forAnswers();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes one entry off the activity's started-intent queue, so two calls in a row see
     * two different starts. If nothing was started, the null intent makes getComponent() throw a
     * NullPointerException.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void coldStartSignsInWithTheRightPasswordOnly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(login, R.id.et_account));
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        click(login, R.id.btn_login);
        // An empty password is rejected before any sign-in succeeds, so the account field alone is
        // not enough.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_password)).setText("654321");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password starts no screen, so the queue is still empty at this point.
        assertNull(shadowOf(login).getNextStartedActivity());

        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
        // Each pair holds a key and its expected value, and the key also serves as the assertion
        // message, so a failure names the field that differs.
        String[][] stored = {{"DRIVERID", "1"}, {"USERNAME", "13800000001"}, {"PASSWORD", "123456"},
                {"APPROVE_STATE", "3"}, {"DISTRIBE_STATE", "1"}, {"WORK_STATE", "0"}, {"CARRIER_ID", "1"}};
        for (String[] kv : stored) {
            assertEquals(kv[0], kv[1], SPUtils.getString(app, kv[0]));
        }
        // signed in, the launcher goes straight on
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(LoginActivity.class).setup().get()));
    }

    @Test
    public void mainScreenSwitchesTabsOpensScreensAndLogoutReturnsToSignIn() {
        // Seeds the session keys the login test checks, without WORK_STATE, so that MainActivity
        // opens as already signed in.
        String[][] session = {{"DRIVERID", "1"}, {"USERNAME", "13800000001"}, {"PASSWORD", "123456"},
                {"APPROVE_STATE", "3"}, {"DISTRIBE_STATE", "1"}, {"CARRIER_ID", "1"}};
        for (String[] kv : session) {
            SPUtils.put(app, kv[0], kv[1]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the load that MainActivity triggers on creation time to answer before its
        // fragments are inspected.
        Wait.forAnswers();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Only the home tab's fragment exists at first. The others are added when their tab is
        // first tapped, which is why indexes 1 and 2 only appear later.
        assertEquals(1, tabs.size());
        assertTrue(tabs.get(0) instanceof TraceFragment);
        assertEquals("首页", text(main, R.id.header_text));

        click(main, R.id.tab_order);
        tabs = main.getSupportFragmentManager().getFragments();
        // Switching tabs hides the previous fragment rather than removing it, so the indexes stay
        // fixed: 0 is home, 1 is orders, 2 is peihuo.
        assertTrue(tabs.get(0).isHidden());
        OrderFragment orders = (OrderFragment) tabs.get(1);
        TabLayout tabLayout = (TabLayout) orders.getView().findViewById(R.id.tabLayout);
        assertEquals("待取货", tabLayout.getTabAt(0).getText());
        assertEquals("待评价", tabLayout.getTabAt(2).getText());
        // The first child fragment holds the first tab's list. Its row 0 being order "3" ties the
        // list to the server's order data.
        ListView list = (ListView) orders.getChildFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
        assertEquals("3", ((DriverOrderListBean) list.getItemAtPosition(0)).getId());
        // Uses a plain click rather than click(), because opening the scanner screen involves no
        // server answer.
        orders.getView().findViewById(R.id.header_right_text).performClick();
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity", started(main));

        click(main, R.id.tab_peihuo);
        tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(1).isHidden());
        PeihuoFragment peihuo = (PeihuoFragment) tabs.get(2);
        assertFalse(peihuo.isHidden());
        // The adapter count is one higher than the number of data rows asserted here, so two
        // entries give a count of 3.
        assertEquals(2, ((ListView) peihuo.getView().findViewById(android.R.id.list)).getAdapter().getCount() - 1);
        click(main, R.id.tab_home);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(peihuo.isHidden());

        // These two tabs start separate activities instead of showing fragments.
        click(main, R.id.tab_car);
        assertEquals(CarRenzheng.class.getName(), started(main));
        click(main, R.id.tab_setting);
        assertEquals(SettingActivity.class.getName(), started(main));

        // Logout runs from a separately built SettingActivity, yet main still finishes and starts
        // the login screen, so the logout reaches main without a reference to it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.logout_account);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(main));
        // DRIVERID is cleared, but the next login screen still shows the account, so logout keeps
        // USERNAME.
        assertNull(SPUtils.getString(app, "DRIVERID"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", text(login, R.id.et_account));
    }
}
