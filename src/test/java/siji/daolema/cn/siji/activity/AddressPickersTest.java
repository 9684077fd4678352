/*
 * Tests the two address pickers. The search screen queries around a start point after the user
 * stops typing, and the list screen is fed a JSON array of places. Both return the chosen place
 * through setResult, with the address text built as the address followed by the name.
 */
package siji.daolema.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.PoiBean;

@RunWith(RobolectricTestRunner.class)
public class AddressPickersTest {

    private static void idle(int seconds) {
        // Advances the main looper's clock, running every task posted with a delay up to that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void searchAnswersNearbyMatchesAfterThePauseAndPickReturnsIt() {
        Intent start = new Intent().putExtra("s1", 26.5630).putExtra("s2", 106.7050);
        InputAddressActivity act = Robolectric.buildActivity(InputAddressActivity.class, start).setup().get();
        EditText field = (EditText) act.findViewById(R.id.ed_address);
        ListView list = (ListView) act.findViewById(android.R.id.list);
        field.setText("花");
        idle(2);
        field.setText("花果园");
        idle(2);
        // Each edit restarts the wait. The list is still empty 2 s after the first edit and 2 s
        // after the second, and it fills 3 s after the last edit, so the delay lies between 2 and
        // 3 s.
        assertEquals(0, list.getCount());
        idle(1);
        // 花果园湿地公园 is 660 m away, 工商银行 nearby has another name
        assertEquals(2, list.getCount());
        assertEquals("花果园大街30号花果园医院", ((PoiBean) list.getItemAtPosition(1)).getName());
        list.performItemClick(null, 0, 0);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The address extra joins the place's address and name, the same form getName() showed in
        // the list.
        assertEquals("花果园大街18号花果园购物中心", shadowOf(act).getResultIntent().getStringExtra("address"));
        assertEquals("贵阳市", shadowOf(act).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void pickFromTheJsonListReturnsAddressAndCoordinates() {
        // Keys without quotes and single-quoted strings are accepted by the activity's JSON
        // parsing.
        Intent start = new Intent().putExtra("proJson", "[{name:'甲秀楼',address:'翠微巷8号',city:'贵阳市',location:{latitude:26.573,longitude:106.715}},"
                + "{name:'黔灵山公园',address:'枣山路187号',city:'贵阳市',location:{latitude:26.599,longitude:106.698}}]");
        SelectAddresssListAct act = Robolectric.buildActivity(SelectAddresssListAct.class, start).setup().get();
        ListView list = (ListView) act.findViewById(android.R.id.list);
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        ExSwipeRefreshLayout refresh = (ExSwipeRefreshLayout) act.findViewById(R.id.refreshLayout);
        // Simulates reaching the bottom (first visible 0, 3 visible out of 3 items) and then
        // stopping, which would ask for another page. The count staying at 2 shows the list adds
        // nothing.
        refresh.onScroll(list, 0, 3, 3);
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        list.performItemClick(null, 1, 1);
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("枣山路187号黔灵山公园", result.getStringExtra(SelectAddresssListAct.ADDRESS_DATA));
        // Delta 0: the coordinates must come back exactly as given in the JSON.
        assertEquals(26.599, result.getDoubleExtra(SelectAddresssListAct.ADDRESS_LAT, 0), 0);
        assertEquals(106.698, result.getDoubleExtra(SelectAddresssListAct.ADDRESS_LNG, 0), 0);
    }
}
