/*
 * Signs a driver in and sends them on to MainActivity. On start, a stored DRIVERID skips the form
 * entirely. Otherwise the account field is prefilled from the stored USERNAME, and the button
 * sends account and password to the user service. A successful reply stores the driver's id, phone
 * and state fields in SPUtils under fixed keys, then opens the main screen. Later screens read
 * these keys back; Pingjia and UserTicklingActivity both read DRIVERID.
 */
package siji.daolema.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.Driver;
import siji.daolema.cn.siji.net.IUser;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 登录
 */
@InjectLayout(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @InjectSrv(IUser.class)
    private IUser userSrv;
    private EditText et_account;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before any view lookup, so an already signed-in driver never sees this
        // layout. The early return leaves et_account and et_password null.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "DRIVERID"))) {
            toMain();
            return;
        }
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        et_account.setText(SPUtils.getString(this, "USERNAME"));
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the account is trimmed; the password is sent exactly as typed, spaces
                // included.
                String account = et_account.getText().toString().trim();
                String password = et_password.getText().toString();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    ToastUtils.s("请输入账号和密码");
                } else {
                    showLoadingDialog("正在登录", true, false);
                    userSrv.loginForDriver(account, password, "3");
                }
            }
        });
    }

    /**
     * Shares its name with the service call made on tap and takes the login reply. It expects data
     * to hold at least one Driver and uses only the first. A null reply only closes the loading
     * dialog; a failed reply also shows the server's text and stays on the form.
     */
    public void loginForDriver(CommonRet<List<Driver>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            Driver driver = ret.data.get(0);
            SPUtils.put(this, "DRIVERID", driver.getId());
            SPUtils.put(this, "USERNAME", driver.getDriver_phone());
            SPUtils.put(this, "PASSWORD", driver.getPassword());
            SPUtils.put(this, "APPROVE_STATE", driver.getApprove_state());
            SPUtils.put(this, "DISTRIBE_STATE", driver.getDistribe_state());
            SPUtils.put(this, "WORK_STATE", driver.getWork_state());
            SPUtils.put(this, "CARRIER_ID", driver.getCarrier_id());
            toMain();
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
