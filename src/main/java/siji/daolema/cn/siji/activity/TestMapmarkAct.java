/*
 * Shows a map, moves it to a fixed point and asks the location service for order locations when
 * the screen is created. The public listOrderLocation and listDriverLocation methods take lists of
 * records, turn each record into a marker position and add all markers to the map through MapUtil
 * in one call. Order records give a shipper marker at their consigner coordinates, and driver
 * records give a truck marker parsed from a nested location string. A failed response shows its
 * text as a toast, and a null one is ignored.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.net.LocationNet;
import siji.daolema.cn.siji.utils.ToastUtils;
import siji.daolema.cn.siji.utils.trace.BitmapUtil;
import siji.daolema.cn.siji.utils.trace.MapUtil;
import siji.daolema.cn.siji.utils.trace.ViewUtil;

public class TestMapmarkAct extends BaseActivity implements View.OnClickListener {

    /**
     * Shared map helper from MapUtil.getInstance, bound to this screen's map view in initTitle.
     */
    private MapUtil mapUtil = null;
    private App trackApp = null;
    private ViewUtil viewUtil = null;

    private double latitude;
    private double longitude;
    private LatLng latLng;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.tracing_mapView)
    MapView tracingMapView;
    /********司机定位************/
    @InjectSrv(LocationNet.class)
    private LocationNet locationSrv;
    /**
     * Records of the last successful response of each kind; each success replaces the list.
     */
    private List<Map<String, Object>> listDriver = new ArrayList<>();
    private List<Map<String, Object>> listOrder = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test_mapmark);
        ButterKnife.bind(this);
        initTitle();
        init();
    }

    private void initTitle() {
        headerText.setText("首页");
        headerLeftImage.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);

        trackApp = App.getInstance();
        viewUtil = new ViewUtil();
        mapUtil = MapUtil.getInstance();
        // The helper must be bound to tracingMapView before setCenter and updateStatus use it.
        mapUtil.init(tracingMapView);
        mapUtil.setCenter(trackApp);

        // Fixed starting position; the first number is latitude and the second longitude, the
        // order LatLng takes.
        latLng = new LatLng(26.46991175118, 106.70168363777);
        mapUtil.updateStatus(latLng, false);

        initDriversAndOrders();
    }

    private void init() {
    }

    @ Override
    public void onClick(View v) {
    }

    /**
     * 司机订单定位
     */
    private void initDriversAndOrders() {
        // Only order locations are requested here; nothing in this screen requests driver
        // locations.
        locationSrv.listOrderLocation();
    }


    public void listDriverLocation(final CommonRet<List<Map<String, Object>>> ret) {

        if (ret != null && ret.success) {
            listDriver = ret.data;
            List<OverlayOptions> optionses = new ArrayList<>();
            for (Map<String, Object> map : listDriver) {
                // Each driver record must hold a realtime_point map with a location entry; a
                // missing one throws before any marker is added.
                String pointInfo = ((Map<String, Object>) map.get("realtime_point")).get("location").toString();
                // Drops the first character and the last two, then splits on commas; the second
                // part becomes latitude and the first becomes longitude.
                pointInfo = pointInfo.substring(1, pointInfo.length() - 2);
                String[] locations = pointInfo.split(",");
                LatLng latLng = new LatLng(Double.valueOf(locations[1]), Double.valueOf(locations[0]));
                OverlayOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapUtil.bmTruck)
                        .zIndex(9).draggable(true);
                optionses.add(overlayOptions);
            }
            // All markers are added in one call after the loop, so a record that fails to parse
            // stops the whole batch.
            mapUtil.addOerlays(optionses);
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    public void listOrderLocation(final CommonRet<List<Map<String, Object>>> ret) {

        if (ret != null && ret.success) {
            listOrder = ret.data;
            List<OverlayOptions> optionses = new ArrayList<>();
            for (Map<String, Object> map : listOrder) {
                String longitude = map.get("consigner_address_longitude").toString();
                String latitude = map.get("consigner_address_latitude").toString();
                // Double.valueOf throws NumberFormatException on a non-numeric coordinate, which
                // ends the loop before addOerlays runs.
                LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                OverlayOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapUtil.orange_shipper)
                        .zIndex(9).draggable(true);
                optionses.add(overlayOptions);
            }
            mapUtil.addOerlays(optionses);
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
}
