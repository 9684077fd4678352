/* Stand-in for the maker's view toolkit (no registry serves it): written from its callers. */
package liufan.dev.view.common.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull to refresh with paging for one ListView. A pull goes back to the first page; scrolling to
 * the list's end while more may follow moves to the next page and asks for it; setLoadResult ends
 * that load, and with no more pages the list's foot shows the given text. An answer read while no
 * load-more is under way is a first-page answer: paging and the foot start over.
 */
public class ExSwipeRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private TextView footer;
    private int initPageNum = 1;
    private int pageSize = 10;
    private int pageNow = 1;
    private boolean loadMore;
    private boolean hasMore = true;
    private boolean atEnd;

    public ExSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ExSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    public void setup(ListView listView) {
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(this);
    }

    public void setOnExRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void configInitPageNum(int pageNum) {
        initPageNum = pageNum;
        pageNow = pageNum;
    }

    public void configInitPageSize(int size) {
        pageSize = size;
    }

    public int getPageNow() {
        startOverUnlessLoadingMore();
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoadMore() {
        startOverUnlessLoadingMore();
        return loadMore;
    }

    private void startOverUnlessLoadingMore() {
        if (!loadMore) {
            pageNow = initPageNum;
            hasMore = true;
            if (footer != null) {
                footer.setText("");
            }
        }
    }

    /** Ends a load of the next page; with hasMore false no further page is asked for. */
    public void setLoadResult(boolean hasMore, String noMoreText) {
        loadMore = false;
        this.hasMore = hasMore;
        footer.setText(hasMore ? "" : noMoreText);
    }

    /** A pull: back to the first page. */
    @Override
    public void onRefresh() {
        loadMore = false;
        startOverUnlessLoadingMore();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        atEnd = totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && atEnd && hasMore && !loadMore && !isRefreshing() && onLoadMoreListener != null) {
            loadMore = true;
            pageNow++;
            footer.setText("正在加载...");
            onLoadMoreListener.onLoadMore(this, pageNow);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(ExSwipeRefreshLayout view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(ExSwipeRefreshLayout view, int currentPage);
    }
}
