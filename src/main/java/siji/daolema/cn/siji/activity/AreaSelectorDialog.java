/*
 * Runs as a bottom-anchored, full-width dialog-styled activity that offers a three-tab pager of
 * AreaSelectFragment pages and returns an area id and full name to its caller. Callers open it
 * through one of the static show overloads, which pass the current area and an isAll flag and
 * slide the window in from the bottom. In onCreate, a non-empty incoming areaId is first resolved
 * through publicAreaSrv. getAreaById(CommonRet) then fills the public province, city and district
 * fields and builds the pager. When no id was given, the pager is built at once.
 */
package siji.daolema.cn.siji.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.AreaBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.net.IPublicArea;
import siji.daolema.cn.siji.utils.ToastUtils;

@InjectLayout(R.layout.activity_select_area)
public class AreaSelectorDialog extends BaseActivity{

    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab titles: the array length fixes the page count at three, and each index plus one becomes
     * the fragment's area_type.
     */
    private String[] strs = new String[]{"省","市","区/县"};

    /**
     * In this class these are written only by getAreaById, on a successful lookup; otherwise they
     * stay empty strings.
     */
    public String provinceId = "";
    public String cityId = "";
    public String districtId = "";

    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";

    public Boolean cityRefrsh = false;
    public Boolean districtRefrsh = false;

    public String isAll = "0";

    /**
     * Both are read from the launching intent. onBtnOK returns them and will not close the dialog
     * while areaId is empty.
     */
    public String areaFullName = "";
    public String areaId = "";

    /**
     * Extra keys under which onBtnOK returns the full name (DATA) and the id (DATA_ID).
     */
    public final static String DATA_ID = "data_id";
    public final static String DATA = "data";
    public final static int areaRequestCode = 1500;
    public final static int areaRequestCode2 = 1502;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in the activity's content, so binding has to follow
        // super.onCreate, the only earlier step here that can have set that content.
        ButterKnife.bind(this);

        // Missing extras become "" (or "0" for isAll), so the later equals("") checks never meet
        // null.
        areaId = getIntent().getStringExtra("areaId")==null?"":getIntent().getStringExtra("areaId");
        areaFullName = getIntent().getStringExtra("areaFullName")==null?"":getIntent().getStringExtra("areaFullName");
        isAll = getIntent().getStringExtra("isAll")==null?"0":getIntent().getStringExtra("isAll");

        initWindowAttr();
        setDefaultValue();
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnOK(v);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnCancel(v);
            }
        });
    }

    private void setDefaultValue(){
        // With an id, the pager is not built here; initViewPage is then reached only through
        // getAreaById(CommonRet) once the lookup's result is handled.
        if (areaId.equals(""))
            initViewPage();
        else
            publicAreaSrv.getAreaById(areaId);
    }

    public void getAreaById(CommonRet<AreaBean> msg){
        if (msg!=null && msg.success){
            provinceId = msg.data.getProvince_id();
            provinceName = msg.data.getProvince_name();
            cityId = msg.data.getCity_id();
            cityName = msg.data.getCity_name();
            districtId = msg.data.getDistrict_id();
            districtName = msg.data.getDistrict_name();
        }
        // Runs even when msg is null or unsuccessful, so the dialog still gets its tabs, just
        // without prefilled names and ids.
        initViewPage();
    }

    private void initViewPage(){
        // With three pages, a limit of 2 keeps every fragment alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager())
        {

            @Override
            public Fragment getItem(int position)
            {
                AreaSelectFragment fragment = new AreaSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                // Position 0 gives area_type "1", position 1 gives "2", and position 2 gives "3".
                bundle.putString("area_type", String.valueOf((position + 1)));
                fragment.setArguments(bundle);
                return fragment;
            }
            @Override
            //使用宏刷新方法
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the adapter treat every page as stale, so
                // notifyDataSetChanged rebuilds all fragments instead of reusing them.
                return POSITION_NONE;
            }

            @Override
            public int getCount()
            {
                return strs.length;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return strs[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The chosen area comes back in onActivityResult of from, under requestCode.
     */
    public static void show(Activity from,int requestCode,String areaId,String areaFullName,String isAll){
        Intent it = new Intent(from, AreaSelectorDialog.class);
        it.putExtra("areaId", areaId);
        it.putExtra("areaFullName", areaFullName);
        it.putExtra("isAll", isAll);
        from.startActivityForResult(it, requestCode);
        from.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public static void show(Fragment from,int requestCode,String areaId,String areaFullName,String isAll){
        Intent it = new Intent(from.getActivity(), AreaSelectorDialog.class);
        it.putExtra("areaId", areaId);
        it.putExtra("areaFullName", areaFullName);
        it.putExtra("isAll", isAll);
        // Started through the fragment rather than its activity, so the result is delivered to
        // that fragment's onActivityResult.
        from.startActivityForResult(it, requestCode);
        from.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    //=================================以下是dialog相关操作====================================
    private void initWindowAttr() {
        // Drops the decor padding and pins the window full-width to the bottom edge with content
        // height, matching the slide-in and slide-out animations.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void onBtnOK(View view) {
        if (!areaId.equals("")) {
            // Reuses the launching intent as the result, so the caller also gets back the areaId,
            // areaFullName and isAll extras it sent.
            Intent response = getIntent();
            response.putExtra(DATA, areaFullName);
            response.putExtra(DATA_ID, areaId);
            setResult(RESULT_OK, response);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        }else {
            // Toast only; the dialog stays open for another choice.
            ToastUtils.s("请选择地区");
        }
    }

    public void onBtnCancel(View view) {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
