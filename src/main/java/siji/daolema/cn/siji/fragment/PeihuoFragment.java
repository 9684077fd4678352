/*
 * Drives a driver's distribution screen, which has an on/off-duty switch with a running minutes
 * counter. It also swaps between a start-distribution panel and a paged, pull-to-refresh list of
 * route lines; a line can be opened with a tap or deleted with a long press. onViewCreated runs
 * init, initView and initData in that order. After that, onResume and onHiddenChanged re-read the
 * driver id, approval state and distribution state from SPUtils, pick the visible panel and, for
 * approved drivers, call initPointChoose to fetch driver info. Requests go through the @InjectSrv
 * service fields, and the public methods sharing their names (getDriverInfo, status, changeStatus,
 * delete, query) update the views and write DISTRIBE_STATE, APPROVE_STATE and WORK_STATE back to
 * preferences.
 */
package siji.daolema.cn.siji.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.activity.AddLineActivity;
import siji.daolema.cn.siji.activity.GoodsResource;
import siji.daolema.cn.siji.activity.PointChoose;
import siji.daolema.cn.siji.adapter.PeiHuoAdapter;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriveInfosBean;
import siji.daolema.cn.siji.bean.EditDeleteComBean;
import siji.daolema.cn.siji.bean.LineSettingBean;
import siji.daolema.cn.siji.bean.StatusPeihuoBean;
import siji.daolema.cn.siji.bean.WorkStatus;
import siji.daolema.cn.siji.net.DeletePeihuoline;
import siji.daolema.cn.siji.net.DriverPeihuoStatus;
import siji.daolema.cn.siji.net.Driverworkstatus;
import siji.daolema.cn.siji.net.LineListNet;
import siji.daolema.cn.siji.net.RenzhengLaterNet;
import siji.daolema.cn.siji.utils.EmptyViewUtils;
import siji.daolema.cn.siji.utils.ExLinearLayout;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * The fragment is its own click listener, so image_anniu, iv_2, tv_delete and header_right_text1
 * all go through the one switch in onClick.
 */
public class PeihuoFragment extends BaseFragment implements View.OnClickListener {

    private View peiHuoView;
    private PointChoose mtb;
    private TextView fahuoTitle;
    private String driverId;
    private AlertDialog.Builder builder;
    private PeiHuoAdapter mAdapter;
    private ListView lv;
    EmptyViewUtils eu;
    private TextView peihuo_text;

    /**
     * innerContainer is the start-distribution panel and innerContainer1 holds the line list;
     * changeView and changeStatus always leave exactly one of them visible.
     */
    private ExLinearLayout innerContainer;
    private ExLinearLayout innerContainer1;
    private ListView listView;
    private TextView work_time;
    /**
     * Elapsed on-duty minutes, set from dateDiff when a reply has work_state "1" and then raised
     * by one for each ticker message.
     */
    private Long workMinutes = Long.valueOf(0);
    private TextView me_states;
    /**
     * Read from the id_hand preference; when true and the server reports off duty, getDriverInfo
     * sends a state switch instead of showing off duty.
     */
    private boolean istype;
    private ExSwipeRefreshLayout refreshLayout;

    private String shipperId;
    private String id;
    private TextView tv_delete;
    private PopupWindow popupWindow;
    private View popView;
    /**
     * Row position of the last long-pressed line, kept with id so the delete click removes the
     * matching adapter row.
     */
    int posi1;
    private Bundle bundle;
    private LinearLayout workStateRow;
    /**
     * Static, so every instance of this fragment shares the last known work state; the handler
     * counts minutes only while it equals "1".
     */
    private static String WORKSTATUS = "1";
    /**
     * Minute ticker thread; null means none is running, which initPointChoose checks before
     * starting one.
     */
    private Thread ticker;
    private boolean status;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        peiHuoView = inflater.inflate(R.layout.fragment_peihuo, null);
        return peiHuoView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: init fills the service fields, and initData sets refreshLayout, which
        // changeView uses when onResume calls it later.
        init();
        initView();
        initData();
    }

     @Override
        public void lazyinitData() {

        }

    private void init() {
        // Must run before any request, since the service fields carry @InjectSrv and are never
        // assigned elsewhere in this class.
        InjectSrvProcessor.process(this);
        eu = new EmptyViewUtils(this);
        innerContainer = (ExLinearLayout) peiHuoView.findViewById(R.id.innerContainer);
        innerContainer1 = (ExLinearLayout) peiHuoView.findViewById(R.id.innerContainer1);
        peiHuoView.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        fahuoTitle = (TextView) peiHuoView.findViewById(R.id.header_text);
        fahuoTitle.setText("配货");
        header_right_text1 = (LinearLayout)peiHuoView.findViewById(R.id.header_right_text1);
        header_right_text1.setVisibility(View.GONE);
        driverId = SPUtils.getString(getActivity().getApplicationContext(), "DRIVERID");
        Log.e("peihuo_debug", driverId);
        workStateRow = (LinearLayout) peiHuoView.findViewById(R.id.ll);
        peihuo_text = (TextView) peiHuoView.findViewById(R.id.peihuo_text);
        work_time = (TextView) peiHuoView.findViewById(R.id.work_time);
        me_states = (TextView) peiHuoView.findViewById(R.id.me_states);

        String approve_state = SPUtils.getString(getActivity(), "APPROVE_STATE");
        // Approval states "1", "2" and "4" all count as not approved, so the start panel stops
        // taking touches and shows a refusal text; any other value, null included, leaves it
        // usable.
        if("1".equals(approve_state)||"4".equals(approve_state)||"2".equals(approve_state)){
            ToastUtils.s("您尚未认证成功，请前去认证！");
            innerContainer.canTouch(false);
            peihuo_text.setText("未成功，无法配货");
        }
    }

    private LinearLayout header_right_text1;

    private ImageView image_anniu;
    private ImageView iv_2;
    private RelativeLayout rl_bg1;
    private RelativeLayout rl_bg2;


    private void initView() {


        image_anniu = (ImageView) peiHuoView.findViewById(R.id.image_anniu);
        image_anniu.setOnClickListener(this);

        rl_bg1 = (RelativeLayout) peiHuoView.findViewById(R.id.rl_bg1);
        rl_bg2 = (RelativeLayout) peiHuoView.findViewById(R.id.rl_bg2);
        iv_2 = (ImageView) peiHuoView.findViewById(R.id.iv_2);
        iv_2.setOnClickListener(this);

        // Calls equals on the stored string, so DISTRIBE_STATE must be non-null here; "1" means
        // distribution is on and shows the line list and its add button instead of the start
        // panel.
        if ((SPUtils.getString(getContext(), "DISTRIBE_STATE")).equals("1")) {
            if (null != image_anniu) {
                innerContainer1.setVisibility(View.VISIBLE);
                rl_bg2.setVisibility(View.VISIBLE);
                header_right_text1.setVisibility(View.VISIBLE);
                header_right_text1.setOnClickListener(this);
                innerContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Runs on every onResume and every showing for an approved driver, so it re-reads id_hand and
     * DRIVERID, re-requests driver info and re-installs the switch listener each time; only the
     * ticker is guarded to start once per view.
     */
    private void initPointChoose(View view) {
        // One ticker for the view's life; onDestroyView stops it.
        if (ticker == null) {
            ticker = new Thread(new ThreadShow());
            ticker.start();
        }
        mtb = (PointChoose) view.findViewById(R.id.mtb);
        istype = SPUtils.getBoolean(getActivity(), "id_hand");
        driverId = SPUtils.getString(getActivity(), "DRIVERID");
        infosSrv.getDriverInfo(driverId);
        mtb.setMylistener(new PointChoose.onClickListener() {
            @Override
            public void onClick(boolean open) {
                // Touch stays off and a loading dialog stays up until status() gets the reply;
                // open is not sent, so the reply decides the new state.
                mtb.canTouch(false);
                driverStatusSrv.status(driverId);//改变上下班
                showLoadingDialog("正在切换上班状态...", true, false);
            }
        });
    }
    /**
     * A null or failed reply changes nothing; a success sets the static WORKSTATUS, shows on-duty
     * time or off duty, and caches the distribution and approval states for the next onResume.
     */
    public void getDriverInfo(CommonRet<DriveInfosBean> ret) {
        if (null != ret && ret.success) {
            WORKSTATUS = ret.data.getWork_state();
            if ("1".equals(ret.data.getWork_state())) {
                me_states.setText("上班");
                mtb.setOpen(true);
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date();
                sDateFormat.format(date);
                String work_start_time = ret.data.getWork_start_time();
                // Both times go through the same minute-precision format, so seconds are dropped;
                // a start one day, two hours and five minutes earlier gives 1565.
                workMinutes = dateDiff(work_start_time, sDateFormat.format(date), "yyyy-MM-dd HH:mm", "");
                work_time.setText(workMinutes + "分钟");
            } else {
                // With id_hand set, the off-duty reply is not shown: a state switch and a query
                // are sent, and the switch follows the status reply.
                if (istype) {
                    driverStatusSrv.status(driverId);//改变上下班
                    infosSrv.query(driverId);//上下班时间
                } else {
                    me_states.setText("下班");
                    mtb.setOpen(false);
                    work_time.setText("0分钟");
                }
            }
            SPUtils.put(getActivity(), "DISTRIBE_STATE", ret.data.getDistribe_state());
            SPUtils.put(getActivity(), "APPROVE_STATE", ret.data.getApprove_state());
        }
    }

    public void status(WorkStatus ret) {
        closeLoading();
        mtb.canTouch(true);
        // mtb.canTouch(true) runs in both outcomes because the switch listener disabled touch
        // before the request. On failure, or with no answer, mtb is toggled.
        if (ret == null || !ret.isSuccess()) {
            mtb.toggle();
        } else {

            // work_state, and when on duty work_start_time, are read with toString(), so both must
            // be present in the map; WORK_STATE is stored as "1" or "0" to match the switch.
            Map<String, Object> map = ret.getData();
            WORKSTATUS = map.get("work_state").toString();
            if (map.get("work_state").toString().equals("1")) {//上班
                me_states.setText("上班");
                mtb.setOpen(true);
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date();
                sDateFormat.format(date);
                String work_start_time = map.get("work_start_time").toString();
                //计算时间差
                workMinutes = dateDiff(work_start_time, sDateFormat.format(date), "yyyy-MM-dd HH:mm", "");
                work_time.setText(workMinutes + "分钟");
                SPUtils.put(getActivity(), "WORK_STATE", "1");
            } else {//下班
                me_states.setText("下班");
                mtb.setOpen(false);
                work_time.setText("0分钟");
                SPUtils.put(getActivity(), "WORK_STATE", "0");
            }
        }
    }

    /**
     * Posts a what = 1 message once a minute so the elapsed-time text can be refreshed on the
     * handler's thread, until the thread is interrupted.
     */
    class ThreadShow implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // Sleeping before sending means the first tick comes a full minute after the
                    // thread starts, not at a whole minute of the server's start time.
                    Thread.sleep(1000 * 60);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds the fragment, so the text is updated there
     * rather than on the ticker thread; ticks while off duty are dropped.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if ("1".equals(WORKSTATUS)) {
                        work_time.setText((++workMinutes) + "分钟");
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The start button and the pause confirmation send the same request; changeStatus
            // picks on or off from the stored DISTRIBE_STATE, not from which view was tapped.
            case R.id.image_anniu:
                statusSrv.changeStatus(driverId);
                break;
            case R.id.iv_2:
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否暂停配货？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        statusSrv.changeStatus(driverId);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                //修改对话框中的默认颜色
                TextView alerTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
                alerTitle.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.orange));
                break;
            case R.id.tv_delete:
                // The row leaves the adapter at once using posi1; the delete reply only shows a
                // toast and does not put it back.
                deleteSrv.delete(id);
                mAdapter.removeItem(posi1);
                popupWindow.dismiss();
                break;
            case R.id.header_right_text1:
                Intent intent = new Intent(getActivity(), AddLineActivity.class);
                startActivity(intent);
                break;
        }
    }


    @InjectSrv(DriverPeihuoStatus.class)
    private DriverPeihuoStatus statusSrv;

    /**
     * On success the panels flip against the cached DISTRIBE_STATE and the opposite value is
     * stored; a null or failed reply leaves both views and cache as they were. Turning on also
     * starts the spinner and loads page 1.
     */
    public void changeStatus(StatusPeihuoBean ret){

        if(null!=ret&&ret.isSuccess()){
            if ("1".equals(SPUtils.getString(getContext(), "DISTRIBE_STATE"))){//关闭state=1
                innerContainer1.setVisibility(View.GONE);
                rl_bg2.setVisibility(View.GONE);
                header_right_text1.setVisibility(View.GONE);
                innerContainer.setVisibility(View.VISIBLE);
                SPUtils.put(getContext(), "DISTRIBE_STATE", "0");
            } else {//开启state=0
                innerContainer1.setVisibility(View.VISIBLE);
                rl_bg2.setVisibility(View.VISIBLE);
                header_right_text1.setVisibility(View.VISIBLE);
                header_right_text1.setOnClickListener(this);
                refreshLayout.setRefreshing(true);
                loadData(1);
                innerContainer.setVisibility(View.GONE);
                SPUtils.put(getContext(), "DISTRIBE_STATE", "1");
            }

        }
    }

    /**
     * Only "0" shows the start panel; any other value, null included, shows the list and reloads
     * page 1, which needs refreshLayout from initData.
     */
    public void changeView(String distribe_state){
        if ("0".equals(distribe_state)) {//0表示未开启
            innerContainer.setVisibility(View.VISIBLE);
            innerContainer1.setVisibility(View.GONE);
            rl_bg2.setVisibility(View.GONE);
            header_right_text1.setVisibility(View.GONE);
        } else {//开启
            innerContainer1.setVisibility(View.VISIBLE);
            rl_bg2.setVisibility(View.VISIBLE);
            header_right_text1.setVisibility(View.VISIBLE);
            header_right_text1.setOnClickListener(this);
            innerContainer.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }
    //当显示的Fragment和隐藏的Fragment切换时。使用onHiddenChanged()回调。
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){

            driverId = SPUtils.getString(getContext(), "DRIVERID");
            String approve_state = SPUtils.getString(getContext(), "APPROVE_STATE");
            // For an unapproved driver the cached panel is shown with an inert start panel, and
            // the early return skips initPointChoose, so no driver info is requested and the
            // ticker is not started.
            if("1".equals(approve_state)||"4".equals(approve_state)||"2".equals(approve_state)){
                ToastUtils.s("认证失败或尚未认证，请前去认证");
                String distribe_state = SPUtils.getString(getContext(), "DISTRIBE_STATE");
                changeView(distribe_state);
                innerContainer.canTouch(false);
                peihuo_text.setText("未认证，无法配货");
                return;
            }else{
                innerContainer.canTouch(true);
                peihuo_text.setText("未启动配货");
            }
        }
        // Reached with hidden false only by an approved driver, since the unapproved branch has
        // already returned.
        if (!hidden) initPointChoose(peiHuoView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ticker != null) {
            // Interrupting ends the ticker's loop, and clearing the field lets initPointChoose
            // start a new one when the view is built again.
            ticker.interrupt();
            ticker = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        driverId = SPUtils.getString(getContext(), "DRIVERID");
        String approve_state = SPUtils.getString(getContext(), "APPROVE_STATE");
        String distribe_state = SPUtils.getString(getContext(), "DISTRIBE_STATE");
        // Unlike onHiddenChanged, changeView runs here before the approval check, so the list can
        // reload for an unapproved driver too.
        changeView(distribe_state);
        if("1".equals(approve_state)||"4".equals(approve_state)||"2".equals(approve_state)){
            ToastUtils.s("认证失败或尚未认证，请前去认证");
            innerContainer.canTouch(false);
            peihuo_text.setText("未认证，无法配货");
        }else{
            innerContainer.canTouch(true);
            peihuo_text.setText("未启动配货");
            initPointChoose(peiHuoView);
        }
    }

    @InjectSrv(DeletePeihuoline.class)
    private DeletePeihuoline deleteSrv;

    /**
     * Pull-down reloads page 1, load-more asks for the page the layout passes in, and taps and
     * long presses read the LineSettingBean at that position from the adapter.
     */
    private void initData() {
        lv = (ListView) peiHuoView.findViewById(android.R.id.list);
        lv.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        refreshLayout = (ExSwipeRefreshLayout) peiHuoView.findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        lv.setDividerHeight(ImageUtils.dip2px(getActivity(), 1));
        //下拉加载数据
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        // Only the first initData builds the adapter; when the view is recreated the same
        // instance, with its rows, is attached again.
        if (null == mAdapter) {
            mAdapter = new PeiHuoAdapter(getActivity());
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LineSettingBean item = (LineSettingBean) mAdapter.getItem(position);
                Intent in1 = new Intent(getActivity(), GoodsResource.class);
                // Only the line id is passed, under the item extra.
                in1.putExtra("item", item.getId());
                // 启动
                startActivity(in1);
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id1) {
                LineSettingBean item = (LineSettingBean) mAdapter.getItem(position);

                // showDialog runs before posi1 and id are set, which is fine because the delete
                // click that reads them comes later.
                showDialog(view, item.getId());
                posi1 = position;
                id = item.getId();
                return true;
            }
        });
        lv.setAdapter(mAdapter);
    }

    /**
     * One popup is built on first use and reused; if it is still showing it is dismissed first, so
     * it reappears over the newly pressed row. The id parameter is not read here.
     */
    private void showDialog(View view, String id) {
        if(null == popupWindow) {

            popView = LayoutInflater.from(getContext()).inflate(R.layout.qqdelete, null);
            tv_delete = ((TextView) popView.findViewById(R.id.tv_delete));
            tv_delete.setOnClickListener(this);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopAnimStyle);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());//1.背景图必须设置，否则点击返回键取消显示
        }
        if (popupWindow.isShowing() ){
            popupWindow.dismiss();
        }
            int deleteHeight;
            // Before the delete label is first laid out its size is zero, so fallback values of 80
            // high and 132 wide are used instead.
            if(tv_delete.getHeight() == 0){
             deleteHeight =80;
            }else{
                 deleteHeight = tv_delete.getHeight();
            }
            int width;
            if(tv_delete.getWidth()== 0){
                width = 132;
            }else{
                 width = tv_delete.getWidth();
            }
        // x centres the popup on the row and y lifts it above the row: a row 720 wide and 100 high
        // with a 132 by 80 popup gives x 294 and y -180 from the row's bottom-left corner.
        popupWindow.showAsDropDown(view, (view.getWidth() - width) / 2, -view.getHeight() - deleteHeight);

    }


    /**
     * A null reply shows the fixed failure text, while a failed reply shows its own text.
     */
    public void delete(CommonRet<EditDeleteComBean> ret) {
        if (null != ret && ret.success) {
            ToastUtils.s(getContext(), "删除成功");
        } else {
            ToastUtils.s(getContext(), ret == null ? "删除失败" : ret.text);
        }
    }

    @InjectSrv(LineListNet.class)
    private LineListNet listSrv;

    private void loadData(int pageNo) {
        // Sends the fixed "1" argument with the layout's page size and the requested page number.
        listSrv.query(driverId, "1", refreshLayout.getPageSize(), pageNo);
    }

    /**
     * The empty view and the end of the spinner run even when the reply is null or failed, so a
     * failed first load still shows the empty state.
     */
    public void query(CommonRet<List<LineSettingBean>> ret) {
        if (null != ret && ret.success) {
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only if rows were added and the total is a whole number
                // of pages: with page size 10, going from 10 to 20 passes true, while 10 to 13, or
                // no change, passes false with the no-more-data text.
                refreshLayout.setLoadResult(count != mAdapter.getCount()
                        && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("您还没有相关的数据");
            eu.show();
        } else {
            eu.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @InjectSrv(Driverworkstatus.class)
    private Driverworkstatus driverStatusSrv;

    @InjectSrv(RenzhengLaterNet.class)
    private RenzhengLaterNet infosSrv;


    /**
     * Parses both strings with format and returns whole hours when unit is "h" in any case,
     * otherwise whole minutes, with full days folded back in: a gap of one day, two hours and five
     * minutes gives 26 or 1565.
     */
    public static Long dateDiff(String startTime, String endTime,
                                String format, String unit) {
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        try {
            Date endDate = sd.parse(endTime);
            Date startDate = sd.parse(startTime);
            // 获得两个时间的毫秒时间差异
            diff = endDate.getTime() - startDate.getTime();
            day = diff / nd;// 计算差多少天
            hour = diff % nd / nh + day * 24;// 计算差多少小时
            min = diff % nd / nm + day * 24 * 60;// 计算差多少分钟
            if (unit.equalsIgnoreCase("h"))
                return hour;
            else
                return min;
        } catch (Exception e) {
            // A parse failure returns 0, as hour and min still hold their initial values. A null
            // unit throws NullPointerException, since equalsIgnoreCase is called on it. An end
            // before the start gives a negative count, because the divisions truncate toward zero.
            e.printStackTrace();
            if (unit.equalsIgnoreCase("h"))
                return hour;
            else
                return min;

        }
    }
}
