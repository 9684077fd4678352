/*
 * Hosts the three main tabs in one container and sends the car and settings buttons to screens of
 * their own. The three fragments are built once with the activity. Each is added the first time it
 * is shown and after that only hidden and shown, so it keeps its state while another tab is
 * visible. current tracks the shown index for the next switch. A broadcast with action
 * siji.MainActivity.finish closes this screen and reopens LoginActivity.
 */
package siji.daolema.cn.siji.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.fragment.OrderFragment;
import siji.daolema.cn.siji.fragment.PeihuoFragment;
import siji.daolema.cn.siji.fragment.TraceFragment;

/**
 * 主界面：首页、订单、配货三页签以显示和隐藏切换；车辆和设置另开界面
 */
@InjectLayout(R.layout.activity_main)
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The index order here must match both the tabs array and the showTab calls in onClick: 0
     * home, 1 order, 2 peihuo.
     */
    private Fragment[] fragments = {new TraceFragment(), new OrderFragment(), new PeihuoFragment()};
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    /**
     * 退出登录后关闭主界面，回到登录
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LoginActivity jumps straight back here while a DRIVERID is stored, so that key must
            // be gone before this fires for the form to appear.
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_order), (TextView) findViewById(R.id.tab_peihuo)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tab_car).setOnClickListener(this);
        findViewById(R.id.tab_setting).setOnClickListener(this);
        registerReceiver(finishReceiver, new IntentFilter("siji.MainActivity.finish"));
        showTab(0);
    }

    /**
     * Example: starting at current -1, showTab(0) only adds fragment 0. A later showTab(1) hides 0
     * and adds 1. Going back with showTab(0) hides 1 and shows the already added 0. The chosen
     * tab's text turns blue and the others turn black_text.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.main_container, fragments[index]);
        }
        ft.commit();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.black_text));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_order:
                showTab(1);
                break;
            case R.id.tab_peihuo:
                showTab(2);
                break;
            // Car and settings open another screen and leave current and the tab colours
            // unchanged.
            case R.id.tab_car:
                startActivity(new Intent(this, CarRenzheng.class));
                break;
            case R.id.tab_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
