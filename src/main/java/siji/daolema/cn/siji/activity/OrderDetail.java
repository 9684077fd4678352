/*
 * Shows one transport order to a driver and offers the actions its status allows. onCreate reads
 * the orderId extra, binds the views, then asks detailSrv for the order using the stored driver
 * id. queryInfo takes that result, fills the texts, hides rows whose data is empty, and rebuilds a
 * row of action buttons from the order status. Those buttons open the map, a pickup form sent
 * through quhuoSrv, a verification-code sign dialog checked through orderYanzhengmaSrv, or the
 * evaluation screen. One sixty-second CountDownTimer locks the sign dialog's resend button between
 * code requests, and shown phone numbers can be dialled after a confirmation prompt.
 */
package siji.daolema.cn.siji.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.fulllist.FlowLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.adapter.BtnFlowLayoutAdapter;
import siji.daolema.cn.siji.bean.BtnFlowLayoutBean;
import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.OrderDetailBean;
import siji.daolema.cn.siji.bean.SuccessBean;
import siji.daolema.cn.siji.net.DriverOrderDetailNet;
import siji.daolema.cn.siji.net.EvaluateNet;
import siji.daolema.cn.siji.net.OrderYanzhengmaNet;
import siji.daolema.cn.siji.net.QuHuoNet;
import siji.daolema.cn.siji.net.ShouHuoOrderNet;
import siji.daolema.cn.siji.utils.EmptyViewUtils;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * Acts as its own click listener for the header back button and the phone rows. The public methods
 * near the end share names with the injected service calls and take their result beans, so the
 * services and these handlers work as request and response pairs.
 */
public class OrderDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Button models for the flow layout; cleared and refilled on every queryInfo, so repeated
     * loads do not stack duplicate buttons.
     */
    ArrayList<BtnFlowLayoutBean> list = new ArrayList<BtnFlowLayoutBean>();
    private TextView title;
    private TextView tv_orderNo;
    private TextView tv_date;
    private TextView tv_order_status;
    private TextView tv_start;
    private TextView tv_end;
    private TextView tv_order_cailiao;
    private TextView tv_order_money;//运输费用
    private TextView tv_total_money;//总金额
    private TextView tv_report_cost;//申报价值
    private TextView tv_insurance_money;
    private TextView tv_order_weight;
    private TextView tv_order_volumn;
    private TextView tv_order_number;
    private TextView tv_order_send_name;
    private TextView tv_order_get_name;
    private TextView tv_order_send_phone;
    private TextView tv_order_get_phone;
    private TextView tv_order_driver;
    private TextView tv_order_driver_phone;
    private TextView tv_order_business;//承运商名称
    private TextView fabu_leixing;
    private TextView yunshu_fangshi;
    private TextView xuqiu_chechang;
    private TextView pay_style;
    private TextView yunshu_chexing;
    private EditText yanzhengma;
    private TextView vehicle_style;
    private TextView fukuan_type;
    private TextView quhuo_time;
    private RelativeLayout platform_payment_type_text;
    private TextView songda_time;
    private TextView zhi;
    private TextView remark;//备注
    private TextView special_need;//特殊需求
    private TextView zhifu_type;//支付方式
    private TextView tv_fabu_date;
    private TextView tv_jiedan_date;
    private TextView tv_qianshou_date;
    private TextView tv_wancheng_date;
    private TextView phone;
    private TextView reStart;
    private RelativeLayout rl_huozhu;//货主
    private RelativeLayout rl_fukuan;
    private RelativeLayout rl_quhuo;
    private RelativeLayout rl_songda;
    private RelativeLayout rl_zhi;
    private RelativeLayout rl_getCall;//收货联系人
    private RelativeLayout rl_sendCall;//发货联系人
    private RelativeLayout rl_driverCall;//司机电话
    private RelativeLayout rl_driver;//司机布局
    private RelativeLayout rl_detail;//请求失败时展示提示
    private TextView rl_tv;
    private LinearLayout ll_fabu_date;
    private View fabu_line;
    private LinearLayout ll_jiedan_date;
    private LinearLayout ll_qianshou_date;
    private LinearLayout ll_wancheng_date;
    private LinearLayout ll_driver;
    private LinearLayout ll_chengyunshang;//承运商
    private LinearLayout ll_work_no;
    private TextView tv_work_no;
    private View work_no;
    private View wancheng_date;
    private View qianshou_date;
    private TextView btn_map;
    private ScrollView sc;
    private TextView tv_huozhu;
    private TextView tv_huozhu_call;//货主电话
    private TextView confir;
    private TextView camcel;
    /**
     * Filled from the loaded order and read later by the owner and carrier row handlers, which are
     * only registered once queryInfo has succeeded.
     */
    private String carrier_id;
    private String shipper_id;
    private String shipper_name;
    private LinearLayout dialog_view;
    private TextView btn_see;
    private String driverId;
    private FlowLayout btnFlowLayout;//流式布局
    private String id;
    /**
     * Order id taken from the starting Intent under "orderId"; used for the detail query, the map
     * screen and both sign-code requests.
     */
    private String orderId;
    private EmptyViewUtils emptyViewUtils;
    /**
     * Pickup dialog, rebuilt each time the pickup button is pressed; its cancel button dismisses
     * it.
     */
    private AlertDialog dialog;
    /**
     * Sign dialog, dismissed by its cancel button or by a successful code check in
     * yanzhengmaInfos.
     */
    private AlertDialog alertDialog;

    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;
    @InjectSrv(QuHuoNet.class)
    private QuHuoNet quhuoSrv;
    @InjectSrv(EvaluateNet.class)
    private EvaluateNet evaluateSrv;
    @InjectSrv(OrderYanzhengmaNet.class)
    private OrderYanzhengmaNet orderYanzhengmaSrv;
    @InjectSrv(ShouHuoOrderNet.class)
    private ShouHuoOrderNet shouhuoSrv;
    BtnFlowLayoutAdapter btnAdapter;
    /**
     * Replaced with a fresh builder on every callPhone.
     */
    private android.support.v7.app.AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitle must run before initData because it loads driverId, which initData sends with
        // the query. initRl binds only the views that queryInfo's failure branch uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
        initView();
        initData();
        initRl();
    }

    /**
     * Binds the scroll view and the error panel that queryInfo swaps between when the load fails.
     */
    private void initRl() {
        rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);
        rl_tv = (TextView) findViewById(R.id.rl_tv);
        sc = (ScrollView) findViewById(R.id.sc);
    }

    /**
     * Wires the header back button, hides the right header action, and loads the driver id stored
     * under "DRIVERID" for all later requests.
     */
    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("订单详情");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        driverId = SPUtils.getString(this, "DRIVERID");
        emptyViewUtils = new EmptyViewUtils(this);

    }

    /**
     * Looks up every detail view once. Click listeners are set here only for the phone numbers and
     * the receiver row; the owner, driver and carrier rows get theirs in queryInfo, after data
     * exists.
     */
    private void initView() {
        btnFlowLayout = (FlowLayout) findViewById(R.id.btnFlowLayout);
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_order_cailiao = (TextView) findViewById(R.id.tv_order_cailiao);
        tv_order_money = (TextView) findViewById(R.id.tv_order_money);
        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        tv_report_cost = (TextView) findViewById(R.id.tv_report_cost);
        tv_insurance_money = (TextView) findViewById(R.id.tv_insurance_money);
        tv_order_weight = (TextView) findViewById(R.id.tv_order_weight);
        tv_order_volumn = (TextView) findViewById(R.id.tv_order_volumn);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        zhifu_type = (TextView) findViewById(R.id.zhifu_type);
        pay_style = (TextView) findViewById(R.id.pay_style);
        special_need = (TextView) findViewById(R.id.special_need);
        fukuan_type = (TextView) findViewById(R.id.fukuan_type);
        rl_fukuan = (RelativeLayout) findViewById(R.id.rl_fukuan);
        platform_payment_type_text = (RelativeLayout) findViewById(R.id.platform_payment_type_text);
        quhuo_time = (TextView) findViewById(R.id.quhuo_time);
        rl_quhuo = (RelativeLayout) findViewById(R.id.rl_quhuo);
        songda_time = (TextView) findViewById(R.id.songda_time);
        rl_songda = (RelativeLayout) findViewById(R.id.rl_songda);
        zhi = (TextView) findViewById(R.id.zhi);
        rl_zhi = (RelativeLayout) findViewById(R.id.rl_zhi);
        remark = (TextView) findViewById(R.id.remark);
        rl_sendCall = (RelativeLayout) findViewById(R.id.rl_sendCall);
        rl_getCall = (RelativeLayout) findViewById(R.id.rl_getCall);
        rl_getCall.setOnClickListener(this);
        wancheng_date = findViewById(R.id.wancheng_date);
        qianshou_date = findViewById(R.id.qianshou_date);
        tv_order_send_name = (TextView) findViewById(R.id.tv_order_send_name);
        tv_order_send_phone = (TextView) findViewById(R.id.tv_order_send_phone);
        tv_order_send_phone.setOnClickListener(this);
        tv_order_get_name = (TextView) findViewById(R.id.tv_order_get_name);
        tv_order_get_phone = (TextView) findViewById(R.id.tv_order_get_phone);
        tv_order_get_phone.setOnClickListener(this);
        tv_order_driver = (TextView) findViewById(R.id.tv_order_driver);
        tv_order_driver_phone = (TextView) findViewById(R.id.tv_order_driver_phone);
        tv_order_driver_phone.setOnClickListener(this);
        tv_order_business = (TextView) findViewById(R.id.tv_order_business);
        fabu_line = findViewById(R.id.fabu_line);
        ll_driver = (LinearLayout) findViewById(R.id.ll_driver);
        ll_chengyunshang = (LinearLayout) findViewById(R.id.ll_chengyunshang);
        ll_fabu_date = (LinearLayout) findViewById(R.id.ll_fabu_date);
        tv_fabu_date = (TextView) findViewById(R.id.tv_fabu_date);
        ll_jiedan_date = (LinearLayout) findViewById(R.id.ll_jiedan_date);
        tv_jiedan_date = (TextView) findViewById(R.id.tv_jiedan_date);
        ll_qianshou_date = (LinearLayout) findViewById(R.id.ll_qianshou_date);
        tv_qianshou_date = (TextView) findViewById(R.id.tv_qianshou_date);
        ll_wancheng_date = (LinearLayout) findViewById(R.id.ll_wancheng_date);
        tv_wancheng_date = (TextView) findViewById(R.id.tv_wancheng_date);
        fabu_leixing = (TextView) findViewById(R.id.fabu_leixing);
        yunshu_fangshi = (TextView) findViewById(R.id.yunshu_fangshi);
        xuqiu_chechang = (TextView) findViewById(R.id.xuqiu_chechang);
        yunshu_chexing = (TextView) findViewById(R.id.yunshu_chexing);
        rl_driver = (RelativeLayout) findViewById(R.id.rl_driver);
        tv_huozhu = (TextView) findViewById(R.id.tv_huozhu);
        rl_huozhu = (RelativeLayout) findViewById(R.id.rl_huozhu);
        tv_huozhu_call = (TextView) findViewById(R.id.tv_huozhu_call);
        tv_huozhu_call.setOnClickListener(this);
        ll_work_no = (LinearLayout) findViewById(R.id.ll_work_no);
        tv_work_no = (TextView) findViewById(R.id.tv_work_no);
        work_no = findViewById(R.id.work_no);
        vehicle_style = (TextView) findViewById(R.id.vehicle_style);

    }

    /**
     * Dispatches clicks on views registered with this activity. Each phone case passes its
     * TextView, so the number dialled is whatever queryInfo last wrote into that view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_huozhu:
                // The owner row opens CysDetail with type "1"; the carrier row in queryInfo opens
                // the same screen with type "2". Both pass the same carId and shipperId.
                Intent intent = new Intent(OrderDetail.this, CysDetail.class);
                intent.putExtra("carId", carrier_id);
                intent.putExtra("type", "1");
                intent.putExtra("shipperId", shipper_id);
                startActivity(intent);
                break;
            case R.id.tv_huozhu_call:
                callPhone(tv_huozhu_call);
                break;
            case R.id.tv_order_send_phone:
                callPhone(tv_order_send_phone);
                break;
            case R.id.tv_order_get_phone:
                callPhone(tv_order_get_phone);
                break;
            case R.id.tv_order_driver_phone:
                callPhone(tv_order_driver_phone);
                break;
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Asks for confirmation before dialling. On confirm it builds a tel: URI from the view's
     * current text, so a text of 12345 becomes tel:12345. It returns the same TextView it was
     * given.
     */
    private TextView callPhone(final TextView textView) {
        builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent2 = new Intent();
                // ACTION_CALL places the call directly rather than opening the dialer; on Android
                // this needs the CALL_PHONE permission.
                intent2.setAction(Intent.ACTION_CALL);
                Uri uri2 = Uri.parse("tel:" + textView.getText().toString());
                intent2.setData(uri2);
                startActivity(intent2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        return textView;
    }

    /**
     * Shows a loading dialog, then starts the detail query with the intent's order id and the
     * stored driver id. The sign button passes the same "1" when it reloads.
     */
    private void initData() {
        showLoadingDialog("正在加载", true, false);
        detailSrv.queryInfo(orderId, driverId, "1");

    }

    /**
     * Handles the detail result. It closes the loading dialog first, then either fills the page
     * or, when ret is null or not successful, hides the scroll view and shows the error panel with
     * ret.text, or 加载失败 for a null result.
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            // data is final because the driver, carrier, button and dialog listeners created below
            // capture it and read it later, when clicked.
            final OrderDetailBean data = ret.data;
            id = data.getId();
            tv_orderNo.setText(data.getOrder_no());
            tv_date.setText(data.getCreate_date());
            tv_order_status.setText(data.getOrder_status_text());

            // Start and end addresses are plain concatenations of province, city, district, street
            // and floor parts, with no separators between them.
            tv_start.setText(data.getConsigner_area_pro() + data.getConsigner_area_city()
                    + data.getConsigner_area_distric() + data.getConsigner_address() + data.getConsigner_floor_info());
            tv_end.setText(data.getConsignee_area_pro() + data.getConsignee_area_city()
                    + data.getConsignee_area_distric() + data.getConsignee_address() + data.getConsignee_floor_info());
            tv_order_cailiao.setText(data.getGoods_name());
            // Each money row falls back to 0 when empty. For example, a pay_money of "350" renders
            // as 运输金额:350元, and an empty one renders as 运输金额:0元.
            if (TextUtils.isEmpty(data.getPay_money())) {
                tv_order_money.setText("运输金额:0元");
            } else {
                tv_order_money.setText("运输金额:" + data.getPay_money() + "元");
            }
            if (TextUtils.isEmpty(data.getTotal_money())) {
                tv_total_money.setText("总金额:0元");
            } else {
                tv_total_money.setText("总金额:" + data.getTotal_money() + "元");
            }
            if (TextUtils.isEmpty(data.getReport_cost())) {
                tv_report_cost.setText("申报价值:0元");
            } else {
                tv_report_cost.setText("申报价值:" + data.getReport_cost() + "元");
            }
            if (TextUtils.isEmpty(data.getInsurance_money())) {
                tv_insurance_money.setText("保险金额:0元");
            } else {
                tv_insurance_money.setText("保险金额:" + data.getInsurance_money() + "元");
            }
            // Weight, volume and count get unit suffixes without the empty check used for the
            // money rows.
            tv_order_weight.setText(data.getGoods_weight_actual() + "吨");
            tv_order_volumn.setText(data.getGoods_volume_actual() + "m³");
            tv_order_number.setText("共" + data.getGoods_qty_actual() + "件");
            tv_order_send_name.setText(data.getConsigner_person());
            tv_order_send_phone.setText(data.getConsigner_tel());
            tv_order_get_name.setText(data.getConsignee_person());
            tv_order_get_phone.setText(data.getConsignee_tel());


            shipper_name = data.getShipper_name();
            shipper_id = data.getShipper_id();
            tv_huozhu.setText(shipper_name);
            tv_huozhu_call.setText(data.getShipper_tell_phone());
            // The owner row listener is set only now, so a tap before the data arrives does
            // nothing. By the time onClick reads carrier_id and shipper_id, both have been filled.
            rl_huozhu.setOnClickListener(this);

            carrier_id = data.getCarrier_id();
            fabu_leixing.setText(data.getIssue_type_text());
            yunshu_fangshi.setText(data.getFreight_mode_text());
            xuqiu_chechang.setText(data.getNeed_vehicle_length_text() + "米");
            yunshu_chexing.setText(data.getNeed_vehicle_type_text());

            tv_fabu_date.setText(data.getPublish_order_date());
            tv_jiedan_date.setText(data.getReceive_order_date());
            tv_qianshou_date.setText(data.getSign_order_date());
            tv_wancheng_date.setText(data.getFinish_order_date());
            pay_style.setText(data.getPay_style_text());
            special_need.setText(data.getSpecial_need_text());
            // The payment method text overwrites the layout's default only when present. The
            // payment-terms row is hidden entirely when its text is empty.
            if (!TextUtils.isEmpty(data.getPay_menthod_text())) {
                zhifu_type.setText(data.getPay_menthod_text());
            }
            if (TextUtils.isEmpty(data.getMoney_menthod_text())) {
                rl_fukuan.setVisibility(View.GONE);
            } else {
                rl_fukuan.setVisibility(View.VISIBLE);
                fukuan_type.setText(data.getMoney_menthod_text());
            }
            // The pickup time row is shown only when receive_date is non-empty.
            if (TextUtils.isEmpty(data.getReceive_date())) {
                rl_quhuo.setVisibility(View.GONE);
            } else {
                rl_quhuo.setVisibility(View.VISIBLE);
                quhuo_time.setText(data.getReceive_date());
            }
            if (TextUtils.isEmpty(data.getSend_end_date())) {
                rl_songda.setVisibility(View.GONE);
            } else {
                rl_songda.setVisibility(View.VISIBLE);
                songda_time.setText(data.getSend_start_date());
            }
            // The end-date row is shown only when send_end_date is non-empty, and then it displays
            // that date.
            if (TextUtils.isEmpty(data.getSend_end_date())) {
                rl_zhi.setVisibility(View.GONE);
            } else {
                rl_zhi.setVisibility(View.VISIBLE);
                zhi.setText(data.getSend_end_date());
            }

            // An empty remark shows 无备注 instead of a blank row.
            if (TextUtils.isEmpty(data.getRemark())) {
                remark.setText("无备注");
            } else {
                remark.setText(data.getRemark());
            }

            if (!TextUtils.isEmpty(data.getNeed_vehicle_style_text())) {
                vehicle_style.setText(data.getNeed_vehicle_style_text());
            }


            //选择性显示日期
            if (TextUtils.isEmpty(data.getPublish_order_date())) {
                // Each empty milestone date hides its row and, where one exists, the divider view
                // paired with it. The publish date pairs with fabu_line, and the sign and finish
                // dates pair with their own dividers.
                ll_fabu_date.setVisibility(View.GONE);
                fabu_line.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getReceive_order_date())) {
                ll_jiedan_date.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getSign_order_date())) {
                ll_qianshou_date.setVisibility(View.GONE);
                qianshou_date.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getFinish_order_date())) {
                ll_wancheng_date.setVisibility(View.GONE);
                wancheng_date.setVisibility(View.GONE);
            }
            //选择性显示司机
            if (!TextUtils.isEmpty(data.getDriver_id())) {
                // A non-empty driver_id makes the driver block visible. It links rl_driver to
                // DriverInfos with that id and registers rl_driverCall with this activity's
                // onClick.
                ll_driver.setVisibility(View.VISIBLE);
                rl_driver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetail.this, DriverInfos.class);
                        intent.putExtra("id", data.getDriver_id());
                        startActivity(intent);
                    }
                });
                tv_order_driver.setText(data.getDriver_name());
                tv_order_driver_phone.setText(data.getDriver_phone());
                rl_driverCall = (RelativeLayout) findViewById(R.id.rl_driverCall);
                rl_driverCall.setOnClickListener(this);
            } else if (btn_see != null) {
                btn_see.setClickable(false);
                btn_see.setVisibility(View.GONE);
            }
            //选择性显示工单号
            if (TextUtils.isEmpty(data.getOrder_work_no())) {
                // With no work order number, both the row and its divider view are hidden.
                // Otherwise the number is written into tv_work_no.
                ll_work_no.setVisibility(View.GONE);
                work_no.setVisibility(View.GONE);
            } else {
                tv_work_no.setText(data.getOrder_work_no());
            }
            //选择性显示承运商
            if (!TextUtils.isEmpty(data.getCarrier_id())) {
                // A non-empty carrier_id shows the carrier block with its name. The carrier row
                // then opens CysDetail using the carrier_id and shipper_id fields filled above.
                ll_chengyunshang.setVisibility(View.VISIBLE);
                tv_order_business.setText(data.getCarrier_name());
                ll_chengyunshang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetail.this, CysDetail.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("carId", carrier_id);
                        intent.putExtra("shipperId", shipper_id);
                        startActivity(intent);
                    }
                });

            }
            //流式布局
            final String order_status = data.getOrder_status();
            // The adapter is created once and reused on later loads, such as the reload that the
            // sign button triggers.
            if (btnAdapter == null) {
                btnAdapter = new BtnFlowLayoutAdapter(this);
            }
            // Clearing before refilling keeps the button row in step with the latest status, even
            // when queryInfo runs more than once.
            list.clear();
            // An empty status yields no buttons at all. Any non-empty status gets the map button
            // (code "5"). Status "4" adds pickup, status "6" adds sign and status "7" adds evaluate.
            // The button code is what the click handler below switches on.
            if (!TextUtils.isEmpty(order_status)) {
                list.add(new BtnFlowLayoutBean(" 查看地图", "5"));
                if ("4".equals(order_status)) {
                    list.add(new BtnFlowLayoutBean("取货", "4"));
                } else if ("6".equals(order_status)) {
                    list.add(new BtnFlowLayoutBean("签收", "6"));
                }
                if ("7".equals(order_status)) {
                    list.add(new BtnFlowLayoutBean("评价", "7"));
                }
            }
            // The current list is handed over and the adapter reattached on every load.
            btnAdapter.setDataSource(list);
            btnFlowLayout.setAdapter(btnAdapter);
            //流式布局监听
            btnAdapter.setOnFlowItemClick(new BtnFlowLayoutAdapter.onFlowItemClick() {
                @Override
                public void onClicks(BtnFlowLayoutBean bean) {
                    String btnStatus = bean.getBtnStatus();
                    // Buttons without a code are ignored. Otherwise at most one of the if blocks
                    // below matches, because each compares the single code to a different value.
                    if (TextUtils.isEmpty(btnStatus)) {
                        return;
                    }
                    //取货
                    if ("4".equals(btnStatus)) {
                        // Inflates the pickup form and prefills weight, volume, count and price
                        // from the order. Price is made non-focusable, so the driver cannot change
                        // the amount sent.
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View inflate = layoutInflater.inflate(R.layout.getgoods_activity, null);
                        View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
                        final EditText weight = (EditText) inflate.findViewById(R.id.weight);
                        final EditText volumn = (EditText) inflate.findViewById(R.id.volumn);
                        final EditText number = (EditText) inflate.findViewById(R.id.number);
                        final EditText price = (EditText) inflate.findViewById(R.id.price);
                        final EditText remarkText = (EditText) inflate.findViewById(R.id.remark);
                        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
                        TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
                        weight.setText(data.getGoods_weight_actual());
                        volumn.setText(data.getGoods_volume_actual());
                        number.setText(data.getGoods_qty_actual());
                        price.setText(data.getPay_money());

                        price.setFocusable(false);
                        // The dialog is built on the context returned by BMapManager.getContext()
                        // rather than on this activity, and the dialog_getGoods view found in the
                        // inflated form becomes its content.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BMapManager.getContext());
                        builder.setView(dialog_getGoods);
                        dialog = builder.create();

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Weight, volume, count and price must all be non-empty, or the
                                // toast 不能为空 appears and nothing is sent. Remark may be empty. The
                                // order id comes from data, not from the orderId field.
                                String goods_weight = weight.getText().toString();
                                String goods_volumn = volumn.getText().toString();
                                String goods_number = number.getText().toString();
                                String goods_price = price.getText().toString();
                                String remark = remarkText.getText().toString();
                                if (TextUtils.isEmpty(goods_weight)
                                        || TextUtils.isEmpty(goods_volumn)
                                        || TextUtils.isEmpty(goods_number)
                                        || TextUtils.isEmpty(goods_price)) {
                                    ToastUtils.s("不能为空");
                                } else {
                                    quhuoSrv.succeeInfo(data.getId(), driverId, goods_weight,
                                            goods_volumn, goods_number, goods_price, remark);
                                }
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    //查看地图
                    if ("5".equals(btnStatus)) {
                        // The map screen receives the order id from the starting Intent, not the
                        // id from the response.
                        Intent intent = new Intent(OrderDetail.this, CheckMap.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                    //签收
                    if ("6".equals(btnStatus)) {
                        // First re-queries the order, which runs queryInfo again and rebuilds the
                        // button row, then opens the code dialog.
                        detailSrv.queryInfo(orderId, driverId, "1");
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View inflate = layoutInflater.inflate(R.layout.shouhuo_yanzheng_dialog, null);
                        // The dialog views go into fields because the timer callbacks and
                        // yanzhengmaInfos reach reStart and alertDialog after this listener has
                        // returned.
                        dialog_view = (LinearLayout) inflate.findViewById(R.id.dialog_view1);
                        yanzhengma = (EditText) inflate.findViewById(R.id.yanzhengma);
                        confir = (TextView) inflate.findViewById(R.id.confir);
                        camcel = (TextView) inflate.findViewById(R.id.cancel);
                        reStart = (TextView) inflate.findViewById(R.id.reStart);
                        phone = (TextView) inflate.findViewById(R.id.phone);


                        // Like the pickup dialog, this one is built on the BMapManager context.
                        // Only the dialog_view1 part of the inflated layout becomes its content.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BMapManager.getContext());
                        builder.setView(dialog_view);
                        alertDialog = builder.create();
                        reStart.setOnClickListener(new View.OnClickListener() {//重发验证码
                            @Override
                            public void onClick(View v) {
                                // Requests a new code for the order, then starts the countdown.
                                // The first tick disables reStart, so it cannot be pressed again
                                // until onFinish re-enables it.
                                shouhuoSrv.shouhuoInfos(orderId);
                                timer.start();
                            }
                        });
                        camcel.setOnClickListener(new View.OnClickListener() {//关闭弹窗
                            @Override
                            public void onClick(View v) {
                                // Also stops the countdown, so a closed dialog does not keep
                                // updating its button.
                                alertDialog.dismiss();
                                timer.cancel();
                            }
                        });
                        confir.setOnClickListener(new View.OnClickListener() {//验证签收
                            @Override
                            public void onClick(View v) {
                                // An empty code only shows the toast 请输入验证码. Otherwise
                                // orderYanzhengmaSrv checks the code against the order, and
                                // yanzhengmaInfos reacts to the answer.
                                String Yzm = yanzhengma.getText().toString();
                                if (TextUtils.isEmpty(Yzm)) {
                                    ToastUtils.s("请输入验证码");
                                } else {
                                    orderYanzhengmaSrv.yanzhengmaInfos(orderId, Yzm);
                                }
                            }
                        });
                        alertDialog.show();
                    }
                    //评价
                    if ("7".equals(btnStatus)) {
                        // The evaluation screen gets the id from the response under the "orderId"
                        // key.
                        Intent intent = new Intent(OrderDetail.this, Pingjia.class);
                        intent.putExtra("orderId", data.getId());
                        startActivity(intent);
                    }
                }
            });
        } else {
            // Failure path: hides the scroll view and reveals the error panel, so no stale or
            // partial details are shown.
            sc.setVisibility(View.GONE);
            rl_detail.setVisibility(View.VISIBLE);
            rl_tv.setText(ret == null ? "加载失败" : ret.text);
        }
    }

    /**
     * Shows a success toast only; a null or failed result produces no feedback.
     */
    public void confirm(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("确认成功");
        }
    }


    public void isCancle(SuccessBean ret) {
        if (ret != null && ret.isSuccess()) {
        }
    }


    /**
     * Same behaviour as confirm: a toast on success, nothing otherwise.
     */
    public void isok(SuccessBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("确认成功");
        }
    }

    /**
     * On success, closes the sign dialog and stops the countdown. A non-null failure keeps the
     * dialog open with 验证码错误, and a null result does nothing. alertDialog is always set here,
     * because a code can only be sent from the sign dialog's confirm button.
     */
    public void yanzhengmaInfos(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("验证成功");
            alertDialog.dismiss();
            timer.cancel();
        } else if (ret != null) {
            ToastUtils.s("验证码错误");
        }
    }

    /**
     * Cancels the countdown so its ticks no longer touch the sign dialog's views once the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Counts down 60,000 ms (1*60*1000) in 1,000 ms steps and is shared by every sign dialog this
     * activity opens. start is only called from the resend button, so reStart is always assigned
     * when the callbacks run.
     */
    CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            Logger.wtf("devuser : " + millisUntilFinished);
            // Every tick disables the button and recolours it orange, so the locked state holds
            // for the whole countdown.
            reStart.setEnabled(false);
            reStart.setBackgroundResource(R.color.orange);
            // Shows whole seconds rounded up. With 59,400 ms left, 59,400 / 1000.0 is 59.4, which
            // rounds up to 60s; dividing by 1000.0 keeps the fraction that integer division would
            // drop.
            reStart.setText(((int) Math.ceil(millisUntilFinished / 1000.0)) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the resend label, the green colour and the enabled state, so another code
            // can be requested.
            reStart.setText("重发");
            reStart.setBackgroundResource(R.color.green);
            reStart.setEnabled(true);
        }
    };
}
