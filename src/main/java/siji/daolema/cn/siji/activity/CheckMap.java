/*
 * Fetches one order by the "orderId" extra and shows its two end points as markers on a Baidu map.
 * onCreate binds the shared MapUtil to this screen's MapView before asking detailSrv for the
 * order, so the map is ready when queryInfo receives the answer. queryInfo parses the string
 * coordinates into LatLng values, adds both markers in one call and moves the view.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.OrderDetailBean;
import siji.daolema.cn.siji.net.DriverOrderDetailNet;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;
import siji.daolema.cn.siji.utils.trace.BitmapUtil;
import siji.daolema.cn.siji.utils.trace.MapUtil;

/**
 * The order's consigner (orange) and consignee (red) points on the map, centred on the consigner.
 */
public class CheckMap extends BaseActivity {

    private MapUtil mapUtil;

    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_map);
        ((TextView) findViewById(R.id.header_text)).setText("查看地图");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // MapUtil is a shared instance, so init must rebind it to this screen's MapView every
        // time.
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.mapView));
        detailSrv.queryInfo(getIntent().getStringExtra("orderId"), SPUtils.getString(this, "DRIVERID"), "1");
    }

    public void queryInfo(CommonRet<OrderDetailBean> ret) {
        if (ret != null && ret.success) {
            // Coordinates arrive as strings and are parsed with Double.valueOf; LatLng takes
            // latitude first.
            LatLng start = new LatLng(Double.valueOf(ret.data.getConsigner_latitude()), Double.valueOf(ret.data.getConsigner_longitude()));
            LatLng end = new LatLng(Double.valueOf(ret.data.getConsignee_latitude()), Double.valueOf(ret.data.getConsignee_longitude()));
            List<OverlayOptions> optionses = new ArrayList<>();
            // Both markers share zIndex 9, so neither is drawn on a higher layer than the other.
            optionses.add(new MarkerOptions().position(start).icon(BitmapUtil.orange_shipper).zIndex(9));
            optionses.add(new MarkerOptions().position(end).icon(BitmapUtil.red_shipper).zIndex(9));
            mapUtil.addOerlays(optionses);
            mapUtil.updateStatus(start, false);
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
}
