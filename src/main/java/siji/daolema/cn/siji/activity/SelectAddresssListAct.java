/*
 * Shows a list of points of interest passed in as a JSON string and returns the one the user taps
 * to the caller. onCreate binds views, reads the JSON extra, sets up the list, pull-to-refresh and
 * load-more, and then runs the first load. Every refresh and load-more parses the same string
 * again, so each load shows the same rows. A tap puts the address text and coordinates on the
 * launching intent with RESULT_OK, and the header back button returns RESULT_CANCELED.
 */
package siji.daolema.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.adapter.SelectAddressAdapter;
import siji.daolema.cn.siji.utils.EmptyViewUtils;

@InjectLayout (R.layout.activity_select_addresss_list)
public class SelectAddresssListAct extends BaseActivity implements View.OnClickListener {

    // Extra keys under which a tap returns the address text and its latitude and longitude, as
    // doubles, to the caller.
    public static final String ADDRESS_DATA = "address_data";
    public static final String ADDRESS_LAT = "address_lat";
    public static final String ADDRESS_LNG = "address_lng";
    private SelectAddressAdapter mAdapter;

    @BindView (R.id.header_left_image) LinearLayout headerLeftImage;
    @BindView (R.id.header_text) TextView headerText;
    @BindView (R.id.header_right_text) TextView headerRightText;
    @BindView (R.id.header_right_text1) LinearLayout headerRightText1;
    @BindView (android.R.id.list) ListView list;
    @BindView (R.id.refreshLayout) ExSwipeRefreshLayout refreshLayout;
    EmptyViewUtils em;
    // JSON array of PoiInfo, read once in onCreate; loadData parses it again on every call.
    private String proJson;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must be read before loadData parses it, and initView must run before loadData because
        // loadData uses mAdapter and em.
        proJson = getIntent().getStringExtra("proJson");
        initView();
        loadData();
    }

    private void initView() {
        headerText.setText("地址选择");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        refreshLayout.setup(list);
        em = new EmptyViewUtils(this);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData();
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(ExSwipeRefreshLayout view) {
                loadData();
            }
        });
        // Pages start at 1 and hold 50 rows each; loadData's last-page check divides by this page
        // size.
        refreshLayout.configInitPageNum(1);
        refreshLayout.configInitPageSize(50);
        if (mAdapter == null) {
            mAdapter = new SelectAddressAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo poi = (PoiInfo) parent.getItemAtPosition(position);
                // Reuses the intent that started this screen as the result, so its original extras
                // go back along with the new ones.
                Intent intent = getIntent();
                // The returned text is the address followed directly by the name, with no
                // separator.
                intent.putExtra(ADDRESS_DATA, poi.address + poi.name);
                intent.putExtra(ADDRESS_LAT, poi.location.latitude);
                intent.putExtra(ADDRESS_LNG, poi.location.longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        Gson gson = new Gson();
        // Gson returns null when proJson is null; in that case the adapter keeps whatever rows it
        // had and only the empty-view check runs.
        List<PoiInfo> list =
            gson.fromJson(proJson, new TypeToken<List<PoiInfo>>() {
            }.getType());
        if (list != null) {
            int oldCount = mAdapter.getCount();
            // Every load parses the whole list, so it replaces the rows; a load-more then adds
            // none and reports no more pages.
            mAdapter.setDataSource(list, true);
            // Example with page size 50: a load-more after 100 rows leaves the count at 100, equal
            // to oldCount, so the result is false and the footer shows that there is no more data.
            if (refreshLayout.isLoadMore()) {
                // 没有新增数据或最后一页不满时，表示没有更多
                refreshLayout.setLoadResult(!(oldCount == mAdapter.getCount()
                    || mAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
            }
        }

        // The empty view is shown or hidden after every load, including when parsing gave null.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("无选择地址");
            em.show();
        }
        else {
            em.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                Intent intent = getIntent();
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
