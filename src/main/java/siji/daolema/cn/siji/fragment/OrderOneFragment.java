/*
 * Shows one status's page of driver orders in a pull-to-refresh list with load-more, and handles
 * the list buttons for pick-up, delivery sign-off and rating. Each request has a public handler
 * method of the same name that takes its response and updates the UI: orderList fills the adapter,
 * checkOrderPay picks the sign-off path, and the yanzhengmaInfos and checkOrderPayTimes handlers
 * finish it. Sign-off either opens a verification-code dialog with a resend countdown, asks for a
 * plain confirmation, or opens a payment dialog with a QR code. While that QR dialog is open, the
 * order's payment status is polled every two seconds until it is paid or cancelled. Dialog views
 * are held in fields, and handlers that run later write into them, so each handler acts on the
 * most recently opened dialog.
 */
package siji.daolema.cn.siji.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.activity.FailActivity;
import siji.daolema.cn.siji.activity.OrderDetail;
import siji.daolema.cn.siji.adapter.CommonDriverAdapter;
import siji.daolema.cn.siji.adapter.logic.OnButtonLogic;
import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriverOrderListBean;
import siji.daolema.cn.siji.bean.EvaluateBean;
import siji.daolema.cn.siji.bean.IconBean;
import siji.daolema.cn.siji.bean.OrderDetailBean;
import siji.daolema.cn.siji.bean.ShouhuoOrderBean;
import siji.daolema.cn.siji.net.DriverOrderDetailNet;
import siji.daolema.cn.siji.net.DriverOrderListNet;
import siji.daolema.cn.siji.net.EvaluateNet;
import siji.daolema.cn.siji.net.IconNet;
import siji.daolema.cn.siji.net.OrderYanzhengmaNet;
import siji.daolema.cn.siji.net.QuHuoNet;
import siji.daolema.cn.siji.net.ShouHuoOrderNet;
import siji.daolema.cn.siji.utils.EmptyViewUtils;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;
import siji.daolema.cn.siji.utils.ZXingUtils;

/**
 * 订单列表
 */
public class OrderOneFragment extends BaseFragment implements OnButtonLogic {
    /**
     * Request code used both to launch the scanner in scan and to recognise its result in
     * onActivityResult.
     */
    private final static int REQUEST_CODE = 110;
    /**
     * 当前订单状态
     */
    private String args;
    /**
     * Tracks the current page and page size that loadData and orderList both read.
     */
    private ExSwipeRefreshLayout refreshLayout;
    private CommonDriverAdapter mAdapter;
    private ListView lv;
    /**
     * Read from SPUtils in initView and sent with most requests as the driver identifier.
     */
    private String driverId;
    /**
     * Pick-up dialog built in onQuHuo and dismissed by succeeInfo after a successful submit.
     */
    private AlertDialog dialog;
    private AlertDialog alertDialog;

    /**
     * The injected services stay null until InjectSrvProcessor.process runs in onViewCreated, so
     * no request can be made before that.
     */
    @InjectSrv(DriverOrderListNet.class)
    private DriverOrderListNet orderListSrv;
    @InjectSrv(ShouHuoOrderNet.class)
    private ShouHuoOrderNet shouhuoSrv;
    @InjectSrv(QuHuoNet.class)
    private QuHuoNet quhuoSrv;
    @InjectSrv(IconNet.class)
    private IconNet iconSrv;
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;
    @InjectSrv(EvaluateNet.class)
    private EvaluateNet evaluateSrv;
    @InjectSrv(OrderYanzhengmaNet.class)
    private OrderYanzhengmaNet orderYanzhengmaSrv;
    /**
     * Verification-code dialog from innerDialog. It is null until that dialog has been opened
     * once.
     */
    private AlertDialog dialog11;
    private AlertDialog dialog1;
    private LinearLayout dialog_view;
    private EditText yanzhengma1;
    private TextView confir;
    private TextView camcel;
    private TextView reStart;
    /**
     * Bound in innerDialog; queryInfo writes the consignee phone into it.
     */
    private TextView phone;
    private String consignee_phone;
    EmptyViewUtils eu;
    private String flag = "0";
    private RadioButton pay_style_2;
    private RadioButton pay_style_3;
    private TextView create_qrcode;
    private LinearLayout qrcode;
    private ImageView qrcode_img;
    /**
     * Local variables named payFlag in checkOrderPay and checkOrderPayTimes shadow this view
     * field.
     */
    private TextView payFlag;
    private TextView cancel_1;
    private AlertDialog dialogPay;
    /**
     * Order whose payment is being polled. An empty string stops the polling runnable from
     * rescheduling itself.
     */
    private String qrOrderId = "";
    /**
     * Pixel size used for both width and height of the payment QR bitmap.
     */
    private final int imgHeight = 210;
    /**
     * Becomes true only after the first load in onViewCreated, so setUserVisibleHint cannot load
     * before services and views exist.
     */
    private boolean isCreate = false;

    public OrderOneFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_one, null);
        return view;
    }

    /**
     * Left empty; loading instead happens in onViewCreated, setUserVisibleHint and onResume.
     */
    @Override
    public void lazyinitData() {

    }

    /**
     * Stores the order status under "args", which onViewCreated reads back. The fragment expects
     * to be created this way, because getArguments is used without a null check.
     */
    public static OrderOneFragment getInstance(String args) {
        OrderOneFragment orderOneFragment = new OrderOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        orderOneFragment.setArguments(bundle);
        return orderOneFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the tab becomes visible, but only after the view has been
        // created.
        if (isVisibleToUser && isCreate) {
            loadData(1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Services must be injected before loadData below uses orderListSrv.
        InjectSrvProcessor.process(this);
        args = getArguments().getString("args");
        initView(view);
        // Loads the first page. loadData itself skips the request if the tab is not currently
        // visible.
        loadData(1);
        isCreate = true;
    }


    private void initView(View view) {
        driverId = SPUtils.getString(getContext(), "DRIVERID");
        lv = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(getContext(), 15));
        // Starts paging at 1, matching the loadData(1) calls used for refresh and first load.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(final ExSwipeRefreshLayout view, final int currenPage) {
                // The page number comes from the refresh layout, which advances it on each
                // load-more.
                loadData(currenPage);
            }
        });
        // The existing adapter is reused if the view is rebuilt while this fragment instance
        // survives, so the loaded rows are kept.
        if (mAdapter == null)
            mAdapter = new CommonDriverAdapter(getContext(), this);
        lv.setAdapter(mAdapter);
        //注册监听
        ItemListener itemListener = new ItemListener();
        lv.setOnItemClickListener(itemListener);
        eu = new EmptyViewUtils(this);
    }

    /**
     * 加载数据
     *
     * @param pageNo
     */
    private void loadData(int pageNo) {
        // Requests run only while the fragment is user-visible, so onResume and refresh do nothing
        // on hidden tabs. The optional filter arguments are sent as null or empty.
        if (this.getUserVisibleHint()) {
            orderListSrv.orderList(driverId, args, refreshLayout.getPageSize(), pageNo, null, null, null, null, "", "");
        }
    }

    /**
     * 设置适配器的数据提交
     *
     * @param ret
     */
    public void orderList(CommonRet<List<DriverOrderListBean>> ret) {
        if (ret != null && ret.success) {
            // Captures the row count before the new page is applied, so the number of added rows
            // can be detected.
            int count = mAdapter.getCount();
            // The second argument is true only for page 1, which separates a fresh load from a
            // load-more.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // Reports that no more data exists when no rows were added or the total is not a
                // multiple of the page size. With page size 10: 10 rows plus 7 gives 17, and 17 %
                // 10 is 7, so the end is reached. 10 rows plus 10 gives 20, so more may follow.
                refreshLayout.setLoadResult(!(count == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
            }
        }
        // Runs even when the request failed, so an empty list always shows the placeholder, and
        // the spinner always stops.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("您还没有相关的订单");
            eu.show();
        } else {
            eu.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    //点击查看详情的监听
    private class ItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
            Intent intent = new Intent(getActivity(), OrderDetail.class);
            // The clicked row's bean supplies the order id that OrderDetail receives as the
            // "orderId" extra.
            DriverOrderListBean itemAtPosition = (DriverOrderListBean) parent.getItemAtPosition(position);
            String orderId = itemAtPosition.getId();
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    /**
     * 取货
     *
     * @param data
     */
    @Override
    public void onQuHuo(final DriverOrderListBean data) {

        View inflate = getLayoutInflater(getArguments()).inflate(R.layout.getgoods_activity, null);
        // Only this inner view becomes the dialog content, not the whole inflated layout.
        View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
        final EditText weight = (EditText) inflate.findViewById(R.id.weight);
        final EditText volumn = (EditText) inflate.findViewById(R.id.volumn);
        final EditText number = (EditText) inflate.findViewById(R.id.number);
        final EditText price = (EditText) inflate.findViewById(R.id.price);
        final EditText remarkText = (EditText) inflate.findViewById(R.id.remark);
        final EditText totolMoney = (EditText) inflate.findViewById(R.id.total_money);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
        // Prefills the actual goods values. Price and total are made non-focusable, so the driver
        // cannot edit them.
        weight.setText(data.getGoods_weight_actual());
        volumn.setText(data.getGoods_volume_actual());
        number.setText(data.getGoods_qty_actual());
        price.setText(data.getOrder_money());
        price.setFocusable(false);
        totolMoney.setText(data.getTotal_money());
        totolMoney.setFocusable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialog_getGoods);
        dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goods_weight = weight.getText().toString();
                String goods_volumn = volumn.getText().toString();
                String goods_number = number.getText().toString();
                String goods_price = price.getText().toString();
                String remark = remarkText.getText().toString();
                // Weight, volume, count and price must be non-empty; the remark may be empty and
                // the total is not sent.
                if (TextUtils.isEmpty(goods_weight) || TextUtils.isEmpty(goods_volumn) || TextUtils.isEmpty(goods_number) || TextUtils.isEmpty(goods_price)) {
                    ToastUtils.s("不能为空");
                } else {
                    // The reply goes to succeeInfo, which closes this dialog and reloads only on
                    // success.
                    quhuoSrv.succeeInfo(data.getId(), driverId, goods_weight, goods_volumn, goods_number, goods_price, remark);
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

    /**
     * 取货信息确认
     *
     * @param ret
     */
    public void succeeInfo(CarRenzhengBean ret) {
        // On failure nothing is shown and the pick-up dialog stays open.
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("取货成功");
            dialog.dismiss();
            loadData(1);
        }
    }

    /**
     * 显示验证码将要发送到的收货人电话
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret) {
        if (ret != null && ret.success) {
            consignee_phone = ret.data.getConsignee_tel();
            phone.setText("验证码将发送到:" + consignee_phone);
        }
    }

    /**
     * 待支付,收货
     *
     * @param orderId
     */
    @Override
    public void onShouHuo(String orderId) {
        View inflate = getLayoutInflater(getArguments()).inflate(R.layout.shouhuo_way, null);
        TextView view = (TextView) inflate.findViewById(R.id.erweima);
        TextView view1 = (TextView) inflate.findViewById(R.id.yanzhengma);
        // Only the payment-status request is made here. The layout inflated above is not shown,
        // and checkOrderPay decides which dialog follows.
        shouhuoSrv.checkOrderPay(orderId);
    }

    public void checkOrderPay(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            // pay_menthod, pay_flag, order_id, order_no and total_money must all be present, since
            // toString is called on them directly. avoid_sign may be absent and then counts as "".
            String payMenthod = ret.data.get("pay_menthod").toString();
            String payFlag = ret.data.get("pay_flag").toString();
            final String orderId = ret.data.get("order_id").toString();
            final String orderNo = ret.data.get("order_no").toString();
            final String totalMoney = ret.data.get("total_money").toString();
            String avoidSign;
            if (ret.data.get("avoid_sign") == null) {
                avoidSign = "";
            } else {
                avoidSign = ret.data.get("avoid_sign").toString();
            }
            // Method "2" always asks for a code. Method "1" with flag "1" asks for a code unless
            // avoid_sign is "1", in which case a plain confirmation is shown. Any other case, such
            // as method "1" with flag "0", opens the payment QR dialog.
            if (payMenthod.equals("2")) {
                innerDialog(orderId);
            } else if (payMenthod.equals("1") && payFlag.equals("1")) {
                if (!avoidSign.equals("1")) {
                    innerDialog(orderId);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示信息");
                    builder.setMessage("确认要签收订单吗？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Signs off with an empty code; yanzhengmaInfos handles the reply just
                            // as it does for a typed code.
                            orderYanzhengmaSrv.yanzhengmaInfos(orderId, "");
                        }
                    });
                    builder.show();
                }
            } else {
                innerPayDialog(orderId, orderNo, totalMoney);
            }
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A missing result Intent is ignored and does not open the failure screen.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                Intent intent = new Intent(getActivity(), FailActivity.class);
                intent.putExtra("fail", "解析失败");
                startActivity(intent);
            } else {
                // Result type 1 carries the scanned text, which is used only if it contains "DD".
                // A null string does nothing, and type 2 always opens the failure screen.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    //编号中含有DD的才能用
                    if (result != null) {
                        if (result.contains("DD")) {
                            // The lookup reply goes to getorderId, which opens the matching order
                            // detail.
                            iconSrv.getorderId(result, driverId);
                        } else {
                            //提示二维码不对
                            Intent intent = new Intent(getActivity(), FailActivity.class);
                            intent.putExtra("fail", "解析失败");
                            startActivity(intent);
                        }
                    }
                }
                if (bundle.getInt("result_type") == 2) {
                    Intent intent = new Intent(getActivity(), FailActivity.class);
                    intent.putExtra("fail", "解析失败");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 扫一扫
     */
    public void scan() {
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
    }

    public void getorderId(IconBean ret) {
        // On success the returned data is used as the order id for OrderDetail; otherwise the
        // server text is shown.
        if (ret != null && ret.isSuccess()) {
            Intent intent = new Intent(getActivity(), OrderDetail.class);
            intent.putExtra("orderId", ret.getData());
            startActivity(intent);
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }

    private void innerPayDialog(final String orderId, String orderNo, String orderMoney) {
        // Setting this enables polling. The runnable only reschedules itself while qrOrderId is
        // non-empty.
        qrOrderId = orderId;
        View inflate1 = getLayoutInflater(getArguments()).inflate(R.layout.shouhuo_daofu_select_pay, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(inflate1);
        dialogPay = builder.create();
        dialog_view = (LinearLayout) inflate1.findViewById(R.id.dialog_view2);
        pay_style_2 = (RadioButton) inflate1.findViewById(R.id.pay_style_2);
        pay_style_3 = (RadioButton) inflate1.findViewById(R.id.pay_style_3);
        qrcode = (LinearLayout) inflate1.findViewById(R.id.qrcode);
        qrcode_img = (ImageView) inflate1.findViewById(R.id.qrcode_img);
        create_qrcode = (TextView) inflate1.findViewById(R.id.create_qrcode);
        payFlag = (TextView) inflate1.findViewById(R.id.pay_flag);
        payFlag.setText("订单号:" + orderNo + "\n总金额:" + orderMoney + "元,请选择支付方式");
        cancel_1 = (TextView) inflate1.findViewById(R.id.cancel_1);
        // An Alipay QR code is requested at once as the default, before any payment option is
        // tapped.
        shouhuoSrv.beforeShouhuoPaybyalipay(orderId, "2");
        // The create button is hidden, so in practice the QR code is regenerated by the two radio
        // buttons.
        create_qrcode.setVisibility(View.GONE);
        pay_style_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouhuoSrv.beforeShouhuoPaybyalipay(orderId, "2");
            }
        });
        pay_style_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouhuoSrv.beforeShouhuoPaybywx(orderId, "3");
            }
        });
        create_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a QR code for the checked method and only warns when neither option is
                // checked.
                if (pay_style_2.isChecked() || pay_style_3.isChecked()) {
                    if (pay_style_2.isChecked()) {
                        shouhuoSrv.beforeShouhuoPaybyalipay(orderId, "2");
                    }
                    if (pay_style_3.isChecked()) {
                        shouhuoSrv.beforeShouhuoPaybywx(orderId, "3");
                    }
                } else {
                    ToastUtils.s("请选择支付方式");
                }
            }
        });
        cancel_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing qrOrderId and removing pending posts of runnable both stop polling
                // before the dialog closes.
                qrOrderId = "";
                handler.removeCallbacks(runnable);
                dialogPay.dismiss();
            }
        });
        // The dialog cannot be dismissed by back or outside taps, so it closes only through cancel
        // or a confirmed payment.
        dialogPay.setCancelable(false);
        dialogPay.show();
    }

    public void beforeShouhuoPaybyalipay(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            String orderId = ret.data.get("order_id").toString();
            String qr_code = ret.data.get("qr_code").toString();
            // Encodes the returned qr_code text into an imgHeight × imgHeight bitmap and reveals
            // the QR area.
            Bitmap bitmap = ZXingUtils.createQRImage(qr_code, imgHeight, imgHeight);
            qrcode_img.setImageBitmap(bitmap);
            qrcode.setVisibility(View.VISIBLE);
            // Each successful QR response posts one more first poll two seconds later.
            // removeCallbacks(runnable) later drops every pending post of it.
            handler.postDelayed(runnable, 2000);
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    public void beforeShouhuoPaybywx(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            String orderId = ret.data.get("order_id").toString();
            String qr_code = ret.data.get("qr_code").toString();
            // Same rendering as the Alipay handler, but for the WeChat QR response.
            Bitmap bitmap = ZXingUtils.createQRImage(qr_code, imgHeight, imgHeight);
            qrcode_img.setImageBitmap(bitmap);
            qrcode.setVisibility(View.VISIBLE);
            handler.postDelayed(runnable, 2000);
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    private void innerDialog(final String orderId) {
        // Requests the consignee details that queryInfo writes into the phone view bound below.
        detailSrv.queryInfo(orderId, driverId, "");
        View inflate1 = getLayoutInflater(getArguments()).inflate(R.layout.shouhuo_yanzheng_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(inflate1);
        dialog11 = builder.create();
        dialog_view = (LinearLayout) inflate1.findViewById(R.id.dialog_view1);
        yanzhengma1 = (EditText) inflate1.findViewById(R.id.yanzhengma);
        confir = (TextView) inflate1.findViewById(R.id.confir);
        camcel = (TextView) inflate1.findViewById(R.id.cancel);
        reStart = (TextView) inflate1.findViewById(R.id.reStart);
        phone = (TextView) inflate1.findViewById(R.id.phone);
        reStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialog does not send a code; a code is sent only when this resend
                // button is tapped, which also starts the countdown.
                shouhuoSrv.shouhuoInfos(orderId);
                timer.start();
            }
        });
        camcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown as well, so the shared timer does not keep updating this
                // dialog's resend button.
                dialog11.dismiss();
                timer.cancel();
            }
        });
        confir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected locally with a toast; otherwise the code is checked on
                // the server and the result goes to yanzhengmaInfos.
                String Yzm = yanzhengma1.getText().toString();
                if (TextUtils.isEmpty(Yzm)) {
                    ToastUtils.s("请输入验证码");
                } else {
                    orderYanzhengmaSrv.yanzhengmaInfos(orderId, Yzm);
                }
            }
        });
        dialog11.show();
    }

    /**
     * A successful resend needs no UI change, because the countdown already started when the
     * button was tapped.
     */
    public void shouhuoInfos(CommonRet<ShouhuoOrderBean> ret) {
        if (ret != null && ret.success) {
        }
    }

    /**
     * 验证码验证是否返回信息
     *
     * @param ret
     */
    public void yanzhengmaInfos(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("验证成功");
            loadData(1);
            // The code dialog closes only on success. A failed check leaves it open with the
            // entered code. A plain confirm sign-off may come before any code dialog.
            if (dialog11 != null) dialog11.dismiss();
        } else if (ret != null) {
            // The code dialog stays open so the driver can retry.
            ToastUtils.s("验证码错误");
        }
    }

    /**
     * A single 60-second countdown that ticks each second and is shared by every code dialog. It
     * always drives whichever reStart view was bound last.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            Logger.wtf("timer : " + millisUntilFinished);
            //按钮不可点击的背景
            reStart.setEnabled(false);
            reStart.setBackgroundResource(R.color.orange);
            // Shows the remaining seconds rounded up. For example, 59400 ms gives 59.4, which is
            // shown as 60s, so the first tick never reads 59.
            reStart.setText((int) Math.ceil(millisUntilFinished / 1000d) + "s");
        }

        @Override
        public void onFinish() {
            reStart.setText("重发");
            //按钮可点击的背景
            reStart.setBackgroundResource(R.color.green);
            // Re-enables resend only when the full minute has elapsed.
            reStart.setEnabled(true);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, for example after returning from OrderDetail. The
        // visibility check in loadData still applies.
        loadData(1);
    }


    /**
     * 评价
     *
     * @param comment_type
     * @param user_id
     */
    @Override
    public void onPingjia(String comment_type, String user_id) {
        // Both parameters are ignored; the query always uses type "2" and this driver's id.
        evaluateSrv.query("2", driverId);
    }

    /**
     * A successful query only shows a toast; the returned list is not used.
     */
    public void query(CommonRet<List<EvaluateBean>> ret) {
        if (ret != null && ret.success) {
            ToastUtils.s("查询成功");
        }
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds this
     * fragment.
     */
    Handler handler = new Handler();
    // 轮询订单支付状态
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // While an order is waiting for payment, asks for its status and reposts itself every
            // two seconds. Once qrOrderId is empty it stops rescheduling itself.
            if (!qrOrderId.equals("")) {
                shouhuoSrv.checkOrderPayTimes(qrOrderId);
                handler.postDelayed(this, 2000);
            }
        }
    };

    public void checkOrderPayTimes(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            String payMenthod = ret.data.get("pay_menthod").toString();
            String payFlag = ret.data.get("pay_flag").toString();
            final String orderId = ret.data.get("order_id").toString();
            // Payment flag "1" means paid: polling stops, the payment dialog closes and the list
            // reloads. Any other flag leaves polling running.
            if (payFlag.equals("1")) {
                qrOrderId = "";
                handler.removeCallbacks(runnable);
                dialogPay.dismiss();
                loadData(1);
            }
        } else if (ret != null) {
            // A failed poll shows the server text but does not stop polling, so repeated errors
            // repeat the toast every two seconds.
            ToastUtils.s(ret.text);
        }
    }
}
