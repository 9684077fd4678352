/*
 * Fetches one order on offer by the "orderId" extra and shows its full record, with the grab
 * action, the map, phone calls and the shipper's details. ButterKnife binds the views and routes
 * the listed taps to onClick. queryInfo fills the views and stores the bean in data, which the
 * grab and shipper taps need. The grab answer arrives in query, which closes the screen on
 * success. Phone numbers are dialled only after a confirm dialog.
 */
package siji.daolema.cn.siji.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.OrderDetailBean;
import siji.daolema.cn.siji.net.DriverOrderDetailNet;
import siji.daolema.cn.siji.net.GrabOrderNet;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 货源详情: one order on offer ("orderId"), with 抢单.
 */
@InjectLayout(R.layout.activity_huo_yuan_detail)
public class HuoYuanDetail extends BaseActivity {

    /**
     * These fields are bound by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.header_left_image) LinearLayout headerLeftImage;
    @BindView(R.id.header_text) TextView headerText;
    @BindView(R.id.header_right_text) TextView headerRightText;
    @BindView(R.id.header_right_text1) LinearLayout headerRightText1;
    @BindView(R.id.detaile_time) TextView detaileTime;
    @BindView(R.id.detail_start) TextView detailStart;
    @BindView(R.id.detail_end) TextView detailEnd;
    @BindView(R.id.detail_goods) TextView detailGoods;
    @BindView(R.id.detail_price) TextView detailPrice;
    @BindView(R.id.detail_weight) TextView detailWeight;
    @BindView(R.id.detail_volumn) TextView detailVolumn;
    @BindView(R.id.detail_qty) TextView detailQty;
    @BindView(R.id.yunshu_fangshi) TextView yunshuFangshi;
    @BindView(R.id.xuqiu_chechang) TextView xuqiuChechang;
    @BindView(R.id.xuqiu_chexing) TextView xuqiuChexing;
    @BindView(R.id.quhuo_time) TextView quhuoTime;
    @BindView(R.id.songda_time_start) TextView songdaTimeStart;
    @BindView(R.id.songda_time_end) TextView songdaTimeEnd;
    @BindView(R.id.detail_checkMap) Button detailCheckMap;
    @BindView(R.id.fahuoren_name) TextView fahuorenName;
    @BindView(R.id.fahuoren_phone) TextView fahuorenPhone;
    @BindView(R.id.shouhuoren_name) TextView shouhuorenName;
    @BindView(R.id.shouhuoren_phone) TextView shouhuorenPhone;
    @BindView(R.id.detail_qiangdan) ImageView detailQiangdan;
    @BindView(R.id.shipper_name) TextView shipperName;
    @BindView(R.id.shipper_phone) TextView shipperPhone;
    @BindView(R.id.consign_info) LinearLayout consignInfo;
    @BindView(R.id.rl_shipper_name) RelativeLayout rlShipperName;
    @BindView(R.id.zhifu_type) TextView zhifuType;
    @BindView(R.id.fukuan_type) TextView fukuanType;
    @BindView(R.id.rl_fukuan) RelativeLayout rlFukuan;
    @BindView(R.id.remark) TextView remark;
    @BindView(R.id.rl_quhuo_time) RelativeLayout rlQuhuoTime;
    @BindView(R.id.rl_songdan_time) RelativeLayout rlSongdanTime;
    @BindView(R.id.rl_zhi) RelativeLayout rlZhi;
    @BindView(R.id.platform_payment_type_text) RelativeLayout platform_payment_type_text;
    @BindView(R.id.pay_style) TextView pay_style;
    @BindView(R.id.special_need) TextView special_need;

    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;
    @InjectSrv(GrabOrderNet.class)
    private GrabOrderNet grabSrv;
    /**
     * Read once in onCreate and reused for both the detail request and the grab.
     */
    private String orderId;
    private String driverId;
    /**
     * Null until a successful queryInfo; grab and shipper taps do nothing until then.
     */
    private OrderDetailBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, where @InjectLayout supplies the views that binding looks
        // up.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        driverId = SPUtils.getString(this, "DRIVERID");
        headerText.setText("货源详情");
        headerRightText1.setVisibility(View.GONE);
        // Closed at the start of queryInfo, whatever the answer.
        showLoadingDialog("正在加载", true, false);
        detailSrv.queryInfo(orderId, driverId, "1");
    }

    public void queryInfo(CommonRet<OrderDetailBean> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            data = ret.data;
            detaileTime.setText(data.getPublish_order_date());
            // Parts are joined with no separators: province, city, district, address, floor.
            detailStart.setText(data.getConsigner_area_pro() + data.getConsigner_area_city()
                    + data.getConsigner_area_distric() + data.getConsigner_address() + data.getConsigner_floor_info());
            detailEnd.setText(data.getConsignee_area_pro() + data.getConsignee_area_city()
                    + data.getConsignee_area_distric() + data.getConsignee_address() + data.getConsignee_floor_info());
            detailGoods.setText(data.getGoods_name());
            // Pay money then total money, for example "200元 / 300元".
            detailPrice.setText(data.getPay_money() + "元 / " + data.getTotal_money() + "元");
            detailWeight.setText(data.getGoods_weight() + "kg");
            detailVolumn.setText(data.getGoods_volume() + "m³");
            detailQty.setText("共" + data.getGoods_qty() + "件");
            yunshuFangshi.setText(data.getFreight_mode_text());
            xuqiuChechang.setText(data.getNeed_vehicle_length_text() + "米");
            xuqiuChexing.setText(data.getNeed_vehicle_type_text());
            quhuoTime.setText(data.getReceive_date());
            // The receive date, send start, send end and payment rows are hidden when their value
            // is empty; the text is set either way.
            rlQuhuoTime.setVisibility(TextUtils.isEmpty(data.getReceive_date()) ? View.GONE : View.VISIBLE);
            songdaTimeStart.setText(data.getSend_start_date());
            rlSongdanTime.setVisibility(TextUtils.isEmpty(data.getSend_start_date()) ? View.GONE : View.VISIBLE);
            songdaTimeEnd.setText(data.getSend_end_date());
            rlZhi.setVisibility(TextUtils.isEmpty(data.getSend_end_date()) ? View.GONE : View.VISIBLE);
            fahuorenName.setText(data.getConsigner_person());
            fahuorenPhone.setText(data.getConsigner_tel());
            shouhuorenName.setText(data.getConsignee_person());
            shouhuorenPhone.setText(data.getConsignee_tel());
            shipperName.setText(data.getShipper_name());
            shipperPhone.setText(data.getShipper_tell_phone());
            zhifuType.setText(data.getPay_menthod_text());
            fukuanType.setText(data.getMoney_menthod_text());
            rlFukuan.setVisibility(TextUtils.isEmpty(data.getMoney_menthod_text()) ? View.GONE : View.VISIBLE);
            // An empty remark shows 无备注 instead of a blank row.
            remark.setText(TextUtils.isEmpty(data.getRemark()) ? "无备注" : data.getRemark());
            pay_style.setText(data.getPay_style_text());
            special_need.setText(data.getSpecial_need_text());
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    @OnClick({R.id.header_left_image, R.id.detail_checkMap, R.id.fahuoren_phone, R.id.shouhuoren_phone, R.id.detail_qiangdan, R.id.shipper_phone, R.id.rl_shipper_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.detail_checkMap:
                Intent intent = new Intent(this, CheckMap.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            // All three phone fields share callPhone, which dials the text of the tapped view.
            case R.id.fahuoren_phone:
            case R.id.shouhuoren_phone:
            case R.id.shipper_phone:
                callPhone((TextView) v);
                break;
            case R.id.detail_qiangdan:
                if (data != null) {
                    // The area sent here is province, city and district from the detail, and the
                    // distance is worked out as in GoodsResource.
                    grabSrv.query(orderId, driverId, data.getConsigner_area_pro() + data.getConsigner_area_city() + data.getConsigner_area_distric(),
                            GoodsResource.distance(this, data.getConsigner_latitude(), data.getConsigner_longitude()), null);
                }
                break;
            case R.id.rl_shipper_name:
                if (data != null) {
                    Intent cys = new Intent(this, CysDetail.class);
                    cys.putExtra("carId", data.getCarrier_id());
                    // Type "1" makes CysDetail ask by shipperId and show the 货主详情 header.
                    cys.putExtra("type", "1");
                    cys.putExtra("shipperId", data.getShipper_id());
                    startActivity(cys);
                }
                break;
        }
    }

    /**
     * On success the screen closes; GoodsResource reloads page 1 in onResume, so the grabbed order
     * leaves the list.
     */
    public void query(CommonBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("抢单成功");
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }

    private void callPhone(final TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The number is read when the user confirms. ACTION_CALL dials without the dialer
                // screen and needs the CALL_PHONE permission.
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + textView.getText().toString()));
                startActivity(intent2);
            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
