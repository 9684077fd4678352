/*
 * Tests the row rules of the list adapters by calling getView directly, with a ListView parent and
 * beans parsed by Gson from inline JSON. Several tests pass an earlier row back as convertView, to
 * check that a recycled row is fully reset for its new item. The last test serves a PNG from a
 * local HttpServer, points the siji.images system property at it, and shows two adapters in a real
 * activity so that image loading and layout actually run.
 */
package siji.daolema.cn.siji.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.GridViewBean;
import siji.daolema.cn.siji.bean.JIfenBean;
import siji.daolema.cn.siji.bean.MsgListBean;
import siji.daolema.cn.siji.bean.MsgTypeListBean;
import siji.daolema.cn.siji.bean.MyBillBean;
import siji.daolema.cn.siji.bean.OrderFileBean;
import siji.daolema.cn.siji.bean.TixianBean;

/** The row rules of the list adapters, through getView on a ListView. */
@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Gives getView a parent so rows can be inflated; the list itself is never given an adapter.
     */
    private final ListView parent = new ListView(context);

    /**
     * Turns a JSON array into a list of beans. Gson's fromJson reads leniently, so the unquoted
     * keys and single-quoted strings used here parse.
     */
    private static <T> List<T> list(String json, Class<T[]> c) {
        return Arrays.asList(new Gson().fromJson(json, c));
    }

    private TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    /**
     * Returns the resource id the background was inflated from, so backgrounds can be compared as
     * R.drawable ids.
     */
    private static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void unreadBadge() {
        MsgListAdapter a = new MsgListAdapter(context);
        // Covers four cases: an empty count hides the badge, 99 is shown as-is on circle_red, 150
        // is shown as "99+" on chang_red, and an empty id hides the badge even with a count of 5.
        a.setDataSource(list("[{id:'1',type_name:'系统',unread_count:''},{id:'2',unread_count:'99'},{id:'3',unread_count:'150'},{id:'',type_name:'x',unread_count:'5'}]", MsgTypeListBean[].class));
        View row = a.getView(0, null, parent);
        assertEquals("系统", text(row, R.id.tv_title).getText().toString());
        assertEquals(View.GONE, text(row, R.id.unRead_count).getVisibility());
        // Row 0's view is reused for row 1, so the badge that row 0 hid must become visible again.
        TextView badge = text(a.getView(1, row, parent), R.id.unRead_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99", badge.getText().toString());
        assertEquals(R.drawable.circle_red, bg(badge));
        a.getView(2, row, parent);
        assertEquals("99+", badge.getText().toString());
        assertEquals(R.drawable.chang_red, bg(badge));
        View empty = a.getView(3, null, parent);
        assertEquals("", text(empty, R.id.tv_title).getText().toString());
        assertEquals(View.GONE, text(empty, R.id.unRead_count).getVisibility());
    }

    @Test
    public void amountColourFollowsSign() {
        MyWalletAdapter a = new MyWalletAdapter(context);
        a.setDataSource(list("[{money:'20.00'},{money:'-20.00'}]", MyBillBean[].class));
        TextView money = text(a.getView(0, null, parent), R.id.item_money);
        // Positive amounts are shown in red, and negative ones in #006600 with " 元" after the
        // amount.
        assertEquals(Color.RED, money.getCurrentTextColor());
        money = text(a.getView(1, null, parent), R.id.item_money);
        assertEquals("-20.00 元", money.getText().toString());
        assertEquals(Color.parseColor("#006600"), money.getCurrentTextColor());
    }

    @Test
    public void bankTypeLook() {
        MyBankAdapter a = new MyBankAdapter(context);
        a.setDataSource(list("[{bank_type:'1',is_default:'1',bank_number:'a@b'},{bank_type:'1',is_default:'0'},{bank_type:'3'},{bank_type:'2',bank_number:'62'}]", TixianBean[].class));
        // Type "1" shows 支付宝 and type "3" shows 银行卡. The default alipay row gets the orange shape
        // and the other alipay row the circular blue one. Type "2" matches neither case, so it
        // gets an empty label and a plain black_text colour background, though its number is still
        // shown.
        int[] looks = {R.drawable.btn_shape_orange, R.drawable.btn_shape_blue_circle_five, R.drawable.btn_shape_blue};
        String[] types = {"支付宝", "支付宝", "银行卡"};
        for (int i = 0; i < 3; i++) {
            View row = a.getView(i, null, parent);
            assertEquals(types[i], text(row, R.id.bank_type).getText().toString());
            assertEquals(looks[i], bg(row.findViewById(R.id.rl_bg)));
        }
        View row = a.getView(3, null, parent);
        assertEquals("", text(row, R.id.bank_type).getText().toString());
        assertEquals(context.getColor(R.color.black_text), ((ColorDrawable) row.findViewById(R.id.rl_bg).getBackground()).getColor());
        assertEquals("62", text(row, R.id.bank_number).getText().toString());
    }

    @Test
    public void singleSelectedCell() {
        MyGridViewAdapter a = new MyGridViewAdapter(context);
        a.setDataSource(list("[{account_grade:'100'},{account_grade:'200'}]", GridViewBean[].class));
        // Selection is a single index. Changing it and rebinding both cells moves the highlight
        // and returns the old cell's text to black_text.
        a.setSelection(1);
        TextView first = (TextView) a.getView(0, null, parent);
        TextView second = (TextView) a.getView(1, null, parent);
        assertEquals(R.drawable.btn_shape_gray, bg(first));
        assertEquals(R.drawable.btn_shape_blue_five, bg(second));
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        a.setSelection(0);
        a.getView(0, first, parent);
        a.getView(1, second, parent);
        assertEquals(R.drawable.btn_shape_blue_five, bg(first));
        assertEquals(R.drawable.btn_shape_gray, bg(second));
        assertEquals(context.getResources().getColor(R.color.black_text), second.getCurrentTextColor());
    }

    @Test
    public void emptyScoreClearsCount() {
        MyJIfenAdapter a = new MyJIfenAdapter(context);
        a.setDataSource(list("[{change_score:'+10',change_name:'签收'},{change_score:'',change_name:'评价',create_date:'2017-05-02'}]", JIfenBean[].class));
        View row = a.getView(0, null, parent);
        // Row 0 had "+10", so rebinding the same view with an empty score must clear the count
        // rather than keep the old text.
        a.getView(1, row, parent);
        assertEquals("", text(row, R.id.jifen_count).getText().toString());
        assertEquals("评价", text(row, R.id.jifen_type).getText().toString());
        assertEquals("2017-05-02", text(row, R.id.jifen_date).getText().toString());
    }

    @Test
    public void imagesComeFromTheImagesServer() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/bigimg.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            paths.add(x.getRequestURI().getPath());
            x.sendResponseHeaders(200, png.length);
            x.getResponseBody().write(png);
            x.close();
        });
        server.start();
        // Image URLs are this property plus the bean's relative path, as the recorded request
        // paths show. The property is cleared in finally so later tests do not see it.
        System.setProperty("siji.images", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            OrderFileAdapter files = new OrderFileAdapter(context);
            files.setDataSource(list("[{order_file:''},{order_file:'r/1.png'}]", OrderFileBean[].class));
            OtherMsgListAdapter articles = new OtherMsgListAdapter(context);
            articles.setDataSource(list("[{article_img:'a/2.png'}]", MsgListBean[].class));
            ListView fileList = shown(files);
            View img = shown(articles).getChildAt(0).findViewById(R.id.other_img);
            ImageView receipt = (ImageView) fileList.getChildAt(1).findViewById(R.id.image_view);
            // Waits up to ten seconds, draining the main looper, until the article image has a
            // non-negative layout height and the receipt image has a drawable.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && (img.getLayoutParams().height < 0 || receipt.getDrawable() == null); Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A row with an empty order_file starts no load, so its ImageView tag stays null.
            assertNull(fileList.getChildAt(0).findViewById(R.id.image_view).getTag());
            assertTrue(paths.toString(), paths.containsAll(Arrays.asList("/r/1.png", "/a/2.png")));
            // The article image height follows a 64:36 ratio of its measured width, allowing one
            // pixel of rounding; for example, a width of 640 gives a height of 360.
            assertEquals(img.getWidth() * 36 / 64, img.getLayoutParams().height, 1);
            // Rebinding the loaded receipt view to the empty row 0 must drop its drawable, so the
            // recycled row does not keep the previous image.
            files.getView(0, fileList.getChildAt(1), fileList);
            assertNull(receipt.getDrawable());
        } finally {
            System.clearProperty("siji.images");
            server.stop(0);
        }
    }

    /**
     * Builds a bare activity, sets the list as its content and idles the looper, so layout runs
     * and the child rows exist for getChildAt.
     */
    private ListView shown(BaseAdapter a) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView lv = new ListView(activity);
        lv.setAdapter(a);
        activity.setContentView(lv);
        shadowOf(Looper.getMainLooper()).idle();
        return lv;
    }
}
