/*
 * Lists the orders on offer for one route line, in pages, with pull-to-refresh and load-more.
 * Every fetch goes through loadData, and lineOrders merges each page, decides whether more pages
 * exist and shows or hides the empty view. Tapping a row opens HuoYuanDetail, and the row's grab
 * action calls grabSrv.query with a distance from distance. The grab answer comes to query, which
 * refreshes the list. distance is also used by HuoYuanDetail.
 */
package siji.daolema.cn.siji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.math.BigDecimal;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.adapter.HuoYuanAdapter;
import siji.daolema.cn.siji.bean.CommonBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.PeihuoResourceBean;
import siji.daolema.cn.siji.net.GrabOrderNet;
import siji.daolema.cn.siji.net.LineOrderNet;
import siji.daolema.cn.siji.utils.EmptyViewUtils;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 货源: the orders on offer for the route line passed as "item".
 */
@InjectLayout(R.layout.activity_goods_resource)
public class GoodsResource extends BaseActivity {
    private ExSwipeRefreshLayout refreshLayout;
    private HuoYuanAdapter mAdapter;
    private EmptyViewUtils eu;
    private String lineId;

    @InjectSrv(LineOrderNet.class)
    private LineOrderNet listSrv;
    @InjectSrv(GrabOrderNet.class)
    private GrabOrderNet grabSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent unchanged with every page request.
        lineId = getIntent().getStringExtra("item");
        ((TextView) findViewById(R.id.header_text)).setText("货源");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        // Pages count from 1, matching the loadData(1) calls for refresh and onResume.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        mAdapter = new HuoYuanAdapter(this);
        mAdapter.setOnItemNotifyListener(new HuoYuanAdapter.ItemNotifyListener() {
            @Override
            public void onQiangDan(PeihuoResourceBean bean) {
                // Sends the order id, the stored driver id, the consigner area name and the
                // distance string; the last argument is null.
                grabSrv.query(bean.getId(), SPUtils.getString(GoodsResource.this, "DRIVERID"), bean.getConsigner_area_name(),
                        distance(GoodsResource.this, bean.getConsigner_latitude(), bean.getConsigner_longitude()), null);
            }
        });
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsResource.this, HuoYuanDetail.class);
                intent.putExtra("orderId", ((PeihuoResourceBean) parent.getItemAtPosition(position)).getId());
                startActivity(intent);
            }
        });
        eu = new EmptyViewUtils(this);
    }

    /** Loads the first page on each return, so an order grabbed in HuoYuanDetail leaves the board. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is where the very first load happens.
        loadData(1);
    }

    /** Kilometres from the stored LATITUDE/LONGITUDE to the point, to three places, as HuoYuanAdapter shows them. */
    static String distance(Context context, String latitude, String longitude) {
        String lat = SPUtils.getString(context, "LATITUDE");
        String lng = SPUtils.getString(context, "LONGITUDE");
        double jvli = DistanceUtil.getDistance(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)),
                new LatLng(Double.valueOf(lat == null ? "0" : lat), Double.valueOf(lng == null ? "0" : lng))) / 1000;
        // Example: 12345.6789 m divided by 1000 is 12.3456789, rounded half up to "12.346";
        // toPlainString avoids exponent form.
        return new BigDecimal(jvli).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private void loadData(int pageNo) {
        // The page size comes from refreshLayout, so the has-more test in lineOrders uses the same
        // size.
        listSrv.lineOrders(lineId, refreshLayout.getPageSize(), pageNo);
    }

    public void lineOrders(CommonRet<List<PeihuoResourceBean>> ret) {
        if (ret != null && ret.success) {
            // The count before merging tells whether this page added any rows.
            int count = mAdapter.getCount();
            // The second argument is true only when the page loaded is page 1.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // Reports more pages only if rows were added and the total is a whole multiple of
                // the page size. Example, size 10: 10 to 20 means more; 10 to 17 or 20 to 20 means
                // none.
                refreshLayout.setLoadResult(!(count == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
            }
        }
        // Runs after failures too, so a failed first load with no rows still shows the empty view.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("暂无货源");
            eu.show();
        } else {
            eu.hide();
        }
        // Stops the spinner whatever the outcome.
        refreshLayout.setRefreshing(false);
    }

    /** 抢单 answer. */
    public void query(CommonBean ret) {
        // A null answer shows nothing; a failure shows the server text and leaves the list as it
        // is.
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("抢单成功");
            refreshLayout.onRefresh();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }
}
