package siji.daolema.cn.siji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adapterReplacesOrAppends() {
        List<String> seen = new ArrayList<>();
        LBaseAdapter<String, LBaseAdapter.ViewHolder> adapter = new LBaseAdapter<String, LBaseAdapter.ViewHolder>(context) {
            @Override
            protected ViewHolder createViewHolder(ViewGroup parent, int position) {
                return new ViewHolder(new TextView(getContext()));
            }

            @Override
            public void bindViewHolder(ViewHolder holder, String data, int position) {
                seen.add(holder.getCurrentPosition() + data);
            }
        };
        adapter.setDataSource(Arrays.asList("a", "b"));
        adapter.setDataSource(Arrays.asList("c"), false);
        assertEquals(3, adapter.getCount());
        assertEquals("c", adapter.getItem(2));
        View row = adapter.getView(2, null, new FrameLayout(context));
        adapter.getView(1, row, new FrameLayout(context));
        assertEquals(Arrays.asList("2c", "1b"), seen);
        adapter.setDataSource(Arrays.asList("d"), true);
        assertEquals(1, adapter.getCount());
        adapter.removeItem(0);
        assertTrue(adapter.isEmpty());
    }

    @Test
    public void refreshLayoutPagesUntilNoMore() {
        ListView lv = new ListView(context);
        ExSwipeRefreshLayout refresh = new ExSwipeRefreshLayout(context);
        refresh.setup(lv);
        lv.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Arrays.asList("1", "2", "3")));
        List<Integer> pages = new ArrayList<>();
        refresh.setOnLoadMoreListener((view, page) -> pages.add(page));
        refresh.setOnExRefreshListener(view -> pages.add(-view.getPageNow()));
        refresh.configInitPageSize(3);

        refresh.onScroll(lv, 0, 2, 4);
        refresh.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(pages.isEmpty());
        refresh.onScroll(lv, 1, 3, 4);
        refresh.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        refresh.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList(2), pages);
        assertTrue(refresh.isLoadMore());

        refresh.setLoadResult(false, "没有更多数据");
        assertFalse(refresh.isLoadMore());
        TextView foot = (TextView) lv.getAdapter().getView(3, null, lv);
        assertEquals("没有更多数据", foot.getText().toString());
        refresh.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, pages.size());

        refresh.onRefresh();
        assertEquals(1, refresh.getPageNow());
        assertEquals("", foot.getText().toString());
        refresh.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList(2, -1, 2), pages);
    }

    @Test
    public void aStoredDoubleReadsBackAsText() {
        SPUtils.put(context, "LATITUDE", 26.58);
        assertEquals("26.58", SPUtils.getString(context, "LATITUDE"));
        assertNull(SPUtils.getString(context, "LONGITUDE"));
    }
}
