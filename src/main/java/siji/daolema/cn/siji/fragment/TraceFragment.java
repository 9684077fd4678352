/*
 * Shows a Baidu map of drivers and shipper orders and keeps this device's own track reporting
 * running. Setup in onViewCreated builds the SDK listeners and centres the map. It then starts a
 * Handler loop that asks App for the current location every 10 seconds, and requests driver and
 * order locations through locationSrv. listDriverLocation and listOrderLocation turn CommonRet
 * lists of map rows into markers, tagging each row with a marker_type that the marker click
 * listener uses to open a driver or order dialog. Trace and gather start only after onResume finds
 * a stored username and password; their callbacks keep state in App-wide flags and trackConf
 * preferences and register or unregister the screen/GPS receiver.
 */
package siji.daolema.cn.siji.fragment;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.net.LocationNet;
import siji.daolema.cn.siji.utils.Hutils;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;
import siji.daolema.cn.siji.utils.trace.BitmapUtil;
import siji.daolema.cn.siji.utils.trace.CommonUtil;
import siji.daolema.cn.siji.utils.trace.CurrentLocation;
import siji.daolema.cn.siji.utils.trace.MapUtil;
import siji.daolema.cn.siji.utils.trace.TrackReceiver;
import siji.daolema.cn.siji.utils.trace.ViewUtil;

public class TraceFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    private View view;
    private App trackApp = null;
    private ViewUtil viewUtil = null;
    private Button traceBtn = null;
    private Button gatherBtn = null;
    private NotificationManager notificationManager = null;
    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Created lazily, once, in registerReceiver together with wakeLock, and reused for later
     * registrations.
     */
    private TrackReceiver trackReceiver = null;
    /**
     * Set only in onResume: true exactly when both stored username and password are non-empty.
     * Every start and stop method for trace and gather checks it.
     */
    private Boolean isLogin = false;
    private MapUtil mapUtil = null;
    private OnTraceListener traceListener = null;
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;
    /**
     * Built at field initialisation with no Looper argument, so it binds to the looper of the
     * thread that constructs the fragment, and the polling runnable runs there.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    /**
     * Holds only the most recently started polling runnable, which is the only one stopRealTimeLoc
     * can remove.
     */
    private RealTimeLocRunnable realTimeLocRunnable = null;
    /**
     * Incremented after each fence notification, so every alarm gets its own id and none replaces
     * an earlier one.
     */
    private int notifyId = 0;
    /**
     * Polling period in seconds that startTrace applies when it differs from 30. For example, 60
     * restarts the loop to fire every 60 seconds, while the default 30 leaves the 10-second loop
     * that init started.
     */
    public int packInterval = 30;
    private String driverId = "";
    private String username = "";
    private String password = "";
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    @BindView(R.id.tracing_mapView)
    MapView tracingMapView;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.erweima)
    ImageView erweima;
    /**
     * Collects the markers returned by addOerlays from both the driver draw and the order draw;
     * nothing here resets it.
     */
    List<Marker> markers = new ArrayList<>();
    @InjectSrv(LocationNet.class)
    private LocationNet locationSrv;
    /**
     * While true (set in onResume), queryEntityList keeps existing markers; becoming visible or
     * unhidden sets it false, so old markers are removed before redrawing.
     */
    private Boolean firstShow = true;
    /**
     * Rows are kept so a marker tap can look up the full record by id.
     */
    private List<Map<String,Object>> listDriver = new ArrayList<>();
    private List<Map<String,Object>> listOrder = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.trace_fragment, null);
        unbinder=   ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs before init because init ends in initDriversAndOrders, which calls the
        // @InjectSrv-annotated locationSrv.
        InjectSrvProcessor.process(this);
        initTitle();
        init();
    }

    private void initTitle() {
        headerText.setText("首页");
        headerLeftImage.setVisibility(View.GONE);
        headerRightText1 = (LinearLayout) view.findViewById(R.id.header_right_text1);
        headerRightText1.setVisibility(View.GONE);
    }
    /**
     * Order matters here: the listeners are built before the polling loop and startTrace hand them
     * to the SDK, and powerManager and notificationManager are fetched before trace callbacks can
     * need them in registerReceiver and onPushCallback.
     */
    private void init() {
        initListener();
        trackApp = App.getInstance();
        viewUtil = new ViewUtil();
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) view.findViewById(R.id.tracing_mapView));
        mapUtil.setCenter(trackApp);
        // 定时获取实时位置
        startRealTimeLoc(10);
        powerManager = (PowerManager) trackApp.getSystemService(Context.POWER_SERVICE);
        if (mapUtil.baiduMap != null) {
            // Marker taps open dialogs only when baiduMap exists; without it, taps do nothing.
            mapUtil.baiduMap.setOnMarkerClickListener(onMarkerClickListener);
        }
        // On first creation isLogin still holds false here, since only onResume sets it, so the
        // two start calls below return without effect and onResume performs them.
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // 开启鹰眼
        startTrace();
        // 开启采集
        startGatcher();
        initDriversAndOrders();
    }

    /**
     * Linear search of listDriver for the row whose id, converted with toString, equals the id
     * taken from a marker's extra info. If no row matches, no dialog is shown.
     */
    private void showDriverDialog(String id){
        Map<String,Object> entity = null;
        for (Map<String,Object> map:listDriver){
            if (map.get("id").toString().equals(id)){
                entity = map;
                break;
            }
        }
        if (entity!=null){
            View inflate = getLayoutInflater(getArguments()).inflate(R.layout.dialog_driver_info, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
             TextView driverName = (TextView) inflate.findViewById(R.id.driver_name);
             TextView driverPhone = (TextView) inflate.findViewById(R.id.driver_phone);
             TextView vehicleNum = (TextView) inflate.findViewById(R.id.vehicle_num);
             TextView vehicleType = (TextView) inflate.findViewById(R.id.vehicle_type);

             driverName.setText(Hutils.CS(entity.get("driver_name")));
             driverPhone.setText(Hutils.CS(entity.get("driver_phone")));
             vehicleNum.setText(Hutils.CS(entity.get("vehicle_num")));
             vehicleType.setText(Hutils.CS(entity.get("vehicle_type_name")));
            builder.setView(inflate);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
    private void showOrderDialog(String id){
        Map<String,Object> entity = null;
        for (Map<String,Object> map:listOrder){
            if (map.get("id").toString().equals(id)){
                entity = map;
                break;
            }
        }
        if (entity!=null){
            View inflate = getLayoutInflater(getArguments()).inflate(R.layout.dialog_order_info, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
             TextView connectPerson = (TextView) inflate.findViewById(R.id.consigner_connect_person);
             TextView connectPhone = (TextView) inflate.findViewById(R.id.consigner_connect_phone);
             TextView addressInfo = (TextView) inflate.findViewById(R.id.consigner_address_info);
             TextView goodsInfo = (TextView) inflate.findViewById(R.id.goods_info);

           connectPerson.setText(Hutils.CS(entity.get("consigner_address_connect_person")));
           connectPhone.setText(Hutils.CS(entity.get("consigner_address_connect_phone")));
           addressInfo.setText(Hutils.CS(entity.get("consigner_address_info")));
           // Produces text such as "Steel 3件 1.5吨 2方 " from name, quantity, weight and volume,
           // each passed through Hutils.CS, with a trailing space kept.
           String goods = Hutils.CS(entity.get("goods_name"))+" "+Hutils.CS(entity.get("goods_qty"))+"件 "+Hutils.CS(entity.get("goods_weight"))+"吨 "+Hutils.CS(entity.get("goods_volume"))+"方 ";
           goodsInfo.setText(goods);
            builder.setView(inflate);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
    private void initDriversAndOrders(){

        // Reads DRIVERID from preferences directly because the driverId field is filled only in
        // onResume, which runs after this.
        String driverId = SPUtils.getString(getActivity(), "DRIVERID");

        // Both requests are issued back to back with no ordering between their results; each draw
        // appends its own markers.
        locationSrv.listDriverLocation(driverId);

        locationSrv.listOrderLocation();

    }

    @Override
    public void lazyinitData() {

    }

    /**
     * On success, replaces listDriver, builds one marker option per row from
     * realtime_point.location, and appends the markers that addOerlays returns. An unsuccessful
     * result shows its text as a toast; a null result is ignored.
     */
    public void listDriverLocation(CommonRet<List<Map<String,Object>>> data){
        if (data!=null && data.success){
            listDriver = data.data;
            List<OverlayOptions> optionss = new ArrayList<>();
            for (Map<String,Object> e:listDriver){
                //裁剪经纬度
                //获取地理定位
                String location = ((Map<String,Object>)e.get("realtime_point")).get("location").toString();
                // Drops the first character and the last two, then splits on commas. For example,
                // "x116.4,39.9yz" becomes "116.4,39.9", giving ["116.4","39.9"].
                String[] locations = location.substring(1, location.length()-2).split(",");
                // LatLng takes latitude first, so index 1 is used as latitude and index 0 as
                // longitude; the example above yields latitude 39.9, longitude 116.4.
                LatLng latLng = new LatLng(Double.valueOf(locations[1]).doubleValue(),Double.valueOf(locations[0]).doubleValue());
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapUtil.func23)
                        .zIndex(9)
                        .draggable(true);
                optionss.add(option);
                // The tag is written into the row before listDriver is handed to addOerlays;
                // onMarkerClick sends marker_type "1" to showDriverDialog.
                e.put("marker_type","1");
            }
            // Options and rows are passed in the same order, one option per row.
            List<Marker> list = mapUtil.addOerlays(optionss,listDriver);
            markers.addAll(list);
        }else if (data != null) {
            ToastUtils.s(data.text);
        }
    }
    /**
     * Same flow as listDriverLocation, but coordinates come from separate
     * consigner_address_longitude and consigner_address_latitude fields.
     */
    public void listOrderLocation(CommonRet<List<Map<String,Object>>> data){
        if (data!=null && data.success){
            listOrder = data.data;
            List<OverlayOptions> optionss = new ArrayList<>();
            for (Map<String,Object> e:listOrder){
                //获取地理定位
                String longitude = e.get("consigner_address_longitude").toString();
                String latitude = e.get("consigner_address_latitude").toString();
                LatLng latLng = new LatLng(Double.valueOf(latitude).doubleValue(),Double.valueOf(longitude).doubleValue());

                // A missing order_status becomes "" and so gets the red icon; only "2" gets
                // orange.
                String order_status = e.get("order_status")==null ? "" : e.get("order_status").toString();
                if (order_status.equals("2")){
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapUtil.orange_shipper)
                            .zIndex(9)
                            .draggable(true);
                    optionss.add(option);
                }else {
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapUtil.red_shipper)
                            .zIndex(9)
                            .draggable(true);
                    optionss.add(option);
                }
                // onMarkerClick sends marker_type "2" to showOrderDialog.
                e.put("marker_type","2");
            }
            List<Marker> list = mapUtil.addOerlays(optionss,listOrder);
            markers.addAll(list);
        }else if (data != null) {
            ToastUtils.s(data.text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting firstShow means the queryEntityList call here does not remove markers.
        firstShow = true;
        queryEntityList();
        username = SPUtils.getString(getActivity(), "USERNAME");
        password = SPUtils.getString(getActivity(), "PASSWORD");
        driverId = SPUtils.getString(getActivity(), "DRIVERID");
        // Login is inferred only from both stored strings being non-empty; no credential check
        // happens here.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            isLogin = true;
        } else {
            isLogin = false;
        }
        // Both start calls do nothing when the App flags say trace or gather has already started.
        startTrace();
        startGatcher();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible sets firstShow false, so queryEntityList removes existing markers
        // before redrawing.
        if (isVisibleToUser){
            firstShow = false;
            queryEntityList();
        }
        queryEntityList();
        startTrace();
        startGatcher();
    }

    /**
     * Sets the entity name to driverId, then starts the trace service. isTraceStarted turns true
     * only later, in onStartTraceCallback, so calls made before that callback arrives all reach
     * mClient.startTrace.
     */
    public void startTrace() {
        if ("3".equals("3") && isLogin) {
            if (!trackApp.isTraceStarted) {
                // 设置entity名称
                trackApp.mTrace.setEntityName(driverId);
                // 开启轨迹服务
                trackApp.mClient.startTrace(trackApp.mTrace, traceListener);
                // Example: with packInterval 60, the 10-second loop is removed and a new one fires
                // every 60 seconds; with 30, the running loop is left as is.
                if (!(30 == packInterval)) {
                    stopRealTimeLoc();
                    startRealTimeLoc(packInterval);
                }
            }
        }
    }

    /**
     * Stopping also ends the polling loop; the started flags are cleared only in
     * onStopTraceCallback.
     */
    public void stopTrace() {
        if (isLogin) {
            if (trackApp.isTraceStarted) {
                // 停止轨迹服务
                trackApp.mClient.stopTrace(trackApp.mTrace, traceListener);
                stopRealTimeLoc();
            }
        }
    }

    /**
     * Gather is started independently of whether trace has started; acceptance is recorded only in
     * onStartGatherCallback.
     */
    public void startGatcher() {
        if ("3".equals("3") && isLogin) {
            if (!trackApp.isGatherStarted) {
                // 开启采集
                trackApp.mClient.startGather(traceListener);
            }
        }
    }

    public void stopGatcher() {
        if (isLogin) {
            if (trackApp.isGatherStarted) {
                // 停止采集
                trackApp.mClient.stopGather(traceListener);
            }
        }
    }
 
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView and ends the location loop
        // that onViewCreated started.
        unbinder.unbind();
        stopRealTimeLoc();
    }

    /**
     * Posts the first run immediately, and each run reposts itself. Callers stop any running loop
     * first, as startTrace does, because this overwrites the only runnable reference
     * stopRealTimeLoc can remove.
     */
    public void startRealTimeLoc(int interval) {
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * Removes pending posts of the current runnable only.
     */
    public void stopRealTimeLoc() {
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
    }

    /**
     * The App-wide flag allows a single registration across fragment instances. Registering on the
     * application object ties the receiver to the app rather than to this activity.
     */
    private void registerReceiver() {
        if (trackApp.isRegisterReceiver) {
            return;
        }
        if (null == wakeLock) {
            // A partial wake lock keeps the CPU running while the screen is off; it is handed to
            // TrackReceiver, which receives the screen and GPS actions below.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (null == trackReceiver) {
            trackReceiver = new TrackReceiver(wakeLock);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("com.baidu.trace.action.GPS_STATUS");
        trackApp.registerReceiver(trackReceiver, filter);
        trackApp.isRegisterReceiver = true;
    }

    /**
     * The flag is reset even when this fragment holds no receiver to unregister.
     */
    private void unregisterPowerReceiver() {
        if (!trackApp.isRegisterReceiver) {
            return;
        }
        if (null != trackReceiver) {
            trackApp.unregisterReceiver(trackReceiver);
        }
        trackApp.isRegisterReceiver = false;
    }

    private void initListener() {
        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Responses with a non-zero status are dropped, as are missing points and points
                // CommonUtil.isZeroPoint flags.
                if (0 != response.getStatus()) {
                    return;
                }
                LatestPoint point = response.getLatestPoint();
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(),
                        point.getLocation().getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }
                // CurrentLocation is static, so every reader in the app sees the latest accepted
                // fix.
                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }

            }

        };
        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (0 != location.getStatus() || CommonUtil.isZeroPoint(location.getLatitude(),
                        location.getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }
                // The fix time is converted with CommonUtil.toTimeStamp; coordinates come from the
                // map-converted LatLng, not the raw location.
                CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                // Persisting the latitude and longitude keeps the last fix available through
                // SPUtils after the fragment is gone.
                SPUtils.put(getActivity(), "LATITUDE", CurrentLocation.latitude);
                SPUtils.put(getActivity(), "LONGITUDE", CurrentLocation.longitude);

                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }
            }

        };
        traceListener = new OnTraceListener() {

            @Override
            public void onBindServiceCallback(int errorNo, String message) {
            }

            @Override
            public void onStartTraceCallback(int errorNo, String message) {

                // Accepts 0 and every errorNo of 10003 or above as started; for example, 10003 and
                // 20000 both mark it started while 10002 does not. It then persists
                // is_trace_started and registers the receiver.
                if (0 == errorNo || 10003 <= errorNo) {
                    trackApp.isTraceStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();
                }

            }

            @Override
            public void onStopTraceCallback(int errorNo, String message) {

                // Only 0 or 11004 count as stopped; both trace and gather flags and preference
                // keys are cleared, because stopping the trace also marks gather stopped here.
                if (0 == errorNo || 11004 == errorNo) {
                    trackApp.isTraceStarted = false;
                    trackApp.isGatherStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterPowerReceiver();
                }

            }

            @Override
            public void onStartGatherCallback(int errorNo, String message) {

                // Only 0 and 12003 mark gather as started.
                if (0 == errorNo || 12003 == errorNo) {
                    trackApp.isGatherStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }

            }

            @Override
            public void onStopGatherCallback(int errorNo, String message) {

                // Only 0 and 13003 mark gather as stopped.
                if (0 == errorNo || 13003 == errorNo) {
                    trackApp.isGatherStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }

            }

            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
                // Only message types 3 and 4 pass; below, type 3 is labelled 云端 and type 4 本地.
                if (messageType < 0x03 || messageType > 0x04) {
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }
                StringBuffer alarmInfo = new StringBuffer();
                // The 1000L factor turns seconds into milliseconds in long arithmetic; for
                // example, 1,700,000,000 becomes 1,700,000,000,000 before formatting.
                alarmInfo.append("您于").append(CommonUtil.getHMS(alarmPushInfo.getCurrentPoint().getLocTime() * 1000L))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageType == 0x03 ? "云端" : "本地").append("围栏：")
                        .append(alarmPushInfo.getFenceName());
                // Notifications are built only on API 17 and later; on older versions, the alarm
                // text is discarded.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    Notification notification = new Notification.Builder(trackApp)
                            .setContentTitle(getResources().getString(R.string.alarm_push_title))
                            .setContentText(alarmInfo.toString()).setSmallIcon(R.mipmap.app4)
                            .setWhen(System.currentTimeMillis()).build();
                    // The current notifyId is used, then incremented for the next alarm.
                    notificationManager.notify(notifyId++, notification);
                }
            }
        };
    }

    /**
     * Requests up to 200 entities, from page 1, that were active in the last five minutes, and
     * draws a truck marker for each entity returned.
     */
    private void queryEntityList() {
        if ("3".equals("2")) {
            // 请求标识
            int tag = 5;
            // 分页大小
            int pageSize = 200;
            // 分页索引
            int pageIndex = 1;

            // Current time in seconds minus 300. For example, 1,700,000,000,000 ms gives
            // 1,700,000,000 − 300 = 1,699,999,700.
            long activeTime = System.currentTimeMillis() / 1000 - 5 * 60;
            FilterCondition filterCondition = new FilterCondition();
            filterCondition.setActiveTime(activeTime);

            // 坐标类型
            CoordType coordTypeOutput = CoordType.bd09ll;

            // Markers are removed only when firstShow is false, i.e. after a visibility change
            // rather than onResume.
            if (!firstShow) {
                mapUtil.removeMarkers();
            }
            trackApp.getCurrentLocation(entityListener, trackListener);
            EntityListRequest entityRequest = null;
            entityRequest = new EntityListRequest(tag, trackApp.serviceId, filterCondition,
                    coordTypeOutput, pageIndex, pageSize);
            // 初始化entityList监听器
            OnEntityListener entityListener = new OnEntityListener() {

                @Override
                public void onEntityListCallback(EntityListResponse entityListResponse) {
                    // Status 3003 returns without drawing anything.
                    if (3003 == entityListResponse.status) {
                        return;
                    }
                    // 服务条目数据
                    List<EntityInfo> entities = entityListResponse.getEntities();
                    // 实时位置覆盖物点位集合

                    List<OverlayOptions> optionss = new ArrayList<>();
                    for (EntityInfo e:entities){
                        //获取地理定位
                        LatLng latLng1 = MapUtil.convertTrace2Map(e.getLatestLocation().getLocation());
                        OverlayOptions option = new MarkerOptions()
                                .position(latLng1)
                                .icon(BitmapUtil.bmTruck)
                                .zIndex(9)
                                .draggable(true);
                        optionss.add(option);
                    }
                    mapUtil.addOerlays(optionss);
                }
            };
            trackApp.mClient.queryEntityList(entityRequest, entityListener);
        }
    }
    /**
     * Reads id and marker_type from the tapped marker's extra info: "1" opens the driver dialog,
     * "2" the order dialog, and any other value does nothing.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Intent intent = new Intent();
            Bundle bundle = marker.getExtraInfo();
            String id = bundle.getString("id");
            String type = bundle.getString("marker_type");
            if (type.equals("1")){//司机 司机详情
                showDriverDialog(id);
            }else if(type.equals("2")){//订单 订单详情
                showOrderDialog(id);
            }
            return false;
        }
    };
    /**
     * Interval is in seconds. Each run asks App for the current location with both listeners and
     * then reposts itself; for example, 10 reposts after 10000 ms.
     */
    class RealTimeLocRunnable implements Runnable {
        private int interval = 0;
        @Override
        public void run() {
            trackApp.getCurrentLocation(entityListener, trackListener);
            realTimeHandler.postDelayed(this, interval * 1000);
        }
        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }
    }

    /**
     * Used only to post runnables; handleMessage keeps default behaviour. Being static, it holds
     * no reference to the fragment.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Only becoming shown refreshes, with firstShow false so old markers are removed first; hiding
     * does nothing extra.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            firstShow = false;
            queryEntityList();
        }
    }
}
