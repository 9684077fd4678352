/*
 * Settings screen for a driver. It shows the app version and cache size, and it routes taps to an
 * update check, cache clearing, password editing, feedback, sharing or a logout prompt. The driver
 * id is read from preferences once in initView and sent with the logout request through the
 * DriverLogout service field. The public logouts method takes a logout response; on success it
 * clears stored preferences but keeps the user name, broadcasts a finish action and closes the
 * screen.
 */
package siji.daolema.cn.siji.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.net.DriverLogout;
import siji.daolema.cn.siji.utils.AppUpdateUtil;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView cache_size;
    @InjectSrv(DriverLogout.class)
    private DriverLogout exitSrv;


	/********头部部分*********/
	private TextView title;

	/******检查更新部分******/
	private AppUpdateUtil updateUtil;
	private TextView banbenhao;
	private PackageInfo packageInfo;
    /**
     * Cached at creation; the logout confirmation sends this value even though it rereads
     * preferences for its own check.
     */
    private String driverId;

	@ Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initView();
		initUpdater();
	}

	private void initUpdater() {
		// Points the updater at the server base from App followed by the version endpoint path;
		// checkUpdate later uses it.
		updateUtil = new AppUpdateUtil(App.getServer() + "app$version/getAppVersion", this, true);
	}

	/**
	 * 初始化数据
	 */
	private void initView() {
        driverId = SPUtils.getString(SettingActivity.this, "DRIVERID");
		findViewById(R.id.header_left_image).setOnClickListener(this);
		title = (TextView)findViewById(R.id.header_text);
		title.setText("设置");
		findViewById(R.id.header_right_text1).setVisibility(View.GONE);
		findViewById(R.id.setting_check_update).setOnClickListener(this);
		findViewById(R.id.edit_psw).setOnClickListener(this);
		findViewById(R.id.logout_account).setOnClickListener(this);
		findViewById(R.id.delete_cache).setOnClickListener(this);
		findViewById(R.id.setting_fankui).setOnClickListener(this);
		findViewById(R.id.setting_share).setOnClickListener(this);

		//***********版本号**********//
		banbenhao = (TextView)findViewById(R.id.banbenhao);
		PackageManager manager=getPackageManager();
		// If the package lookup fails, the error is only printed and the label keeps its layout
		// text.
		try {
			PackageInfo info=manager.getPackageInfo(getPackageName(), 0);
			String version = info.versionName;
			banbenhao.setText("当前版本："+version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		//*********缓存大小*********//
		cache_size = (TextView)findViewById(R.id.cache_size);
		// Any failure while measuring the cache is printed and leaves the label unchanged.
		try {
			cache_size.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@ Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.setting_check_update://版本更新
			updateUtil.checkUpdate();
			break;
		case R.id.delete_cache:
			//清除缓存
			showLoadingDialog("正在清理",true , true);
			// The loading dialog is closed as soon as clearAllCache returns.
			DataCleanManager.clearAllCache(SettingActivity.this);
			closeLoading();
			// Whether there was a cache is judged from the size label, not from storage: an empty
			// label gives the no-cache toast, otherwise the label is blanked, so a second tap
			// reports nothing to clear.
			if (TextUtils.isEmpty(cache_size.getText().toString())) {
				ToastUtils.s("没有缓存数据");
			}else {
				ToastUtils.s("清理完成");
				cache_size.setText("");
			}
			break;

		case R.id.edit_psw://编辑密码
			intent = new Intent(SettingActivity.this, EditPswActivity.class);
			startActivity(intent);
			break;

		case R.id.setting_fankui://反馈
			intent = new Intent(SettingActivity.this, UserTicklingActivity.class);
			startActivity(intent);
			break;

		case R.id.setting_share://分享
			intent = new Intent(SettingActivity.this, ShareActivity.class);
			startActivity(intent);
			break;

		case R.id.logout_account:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("是否退出？");
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
                    // Rereads DRIVERID from preferences; with none stored, confirming sends no
                    // request and the dialog just closes.
                    if (!TextUtils.isEmpty(SPUtils.getString(SettingActivity.this, "DRIVERID"))) {
                        exitSrv.logouts(driverId);
                    }
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
			break;

            case R.id.header_left_image:
                finish();
                break;
		}
	}

    public void logouts(CarRenzhengBean ret) {
        // A null or failed response is ignored, and the screen stays open.
        if (ret != null && ret.isSuccess()) {
            // The user name is read before SPUtils.clear and written back right after, so it is
            // kept across the clear.
            String userName = SPUtils.getString(this, "USERNAME");
            SPUtils.clear(this);
            SPUtils.put(this, "USERNAME", userName);
            App.getInstance().isShown = false;
            Intent broadCast = new Intent();
            // Receivers registered for this action get it with the same string as the finishMain
            // extra; this screen then finishes itself.
            broadCast.setAction("siji.MainActivity.finish");
            broadCast.putExtra("finishMain", "siji.MainActivity.finish");
            sendBroadcast(broadCast);
            finish();
        }
    }
}
