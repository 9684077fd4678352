/*
 * Changes the password of the account stored under USERNAME. One listener serves both the back
 * button and submit. Submit needs all three fields filled and the new password typed twice the
 * same, then shows a loading dialog and calls editSrv.editPsw. editPsw closes that dialog on every
 * answer and finishes the screen on success.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.EditpswBean;
import siji.daolema.cn.siji.net.EditPsw;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 修改密码
 */
public class EditPswActivity extends BaseActivity implements View.OnClickListener {

    private EditText old_psw;
    private EditText new_psw;
    private EditText again_psw;
    @InjectSrv(EditPsw.class)
    private EditPsw editSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_psw);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("修改密码");
        old_psw = (EditText) findViewById(R.id.old_psw);
        new_psw = (EditText) findViewById(R.id.new_psw);
        again_psw = (EditText) findViewById(R.id.again_psw);
        findViewById(R.id.edit_psw_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_psw_commit:
                String oldPsw = old_psw.getText().toString();
                String newPsw = new_psw.getText().toString();
                // The confirmation field is checked as a CharSequence; its text is compared only
                // in the next branch.
                if (TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(again_psw.getText())) {
                    ToastUtils.s("请输入完整的密码");
                } else if (!newPsw.equals(again_psw.getText().toString())) {
                    ToastUtils.s("两次输入的新密码不一致");
                } else {
                    // The dialog stays until editPsw runs, so the screen is blocked until an
                    // answer comes.
                    showLoadingDialog("正在提交", true, true);
                    editSrv.editPsw(SPUtils.getString(this, "USERNAME"), oldPsw, newPsw);
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    /**
     * Unlike the other handlers, a null answer still shows a message, so closing the dialog never
     * leaves the user without feedback.
     */
    public void editPsw(EditpswBean ret) {
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("密码修改成功");
            finish();
        } else {
            ToastUtils.s(ret == null ? "修改失败" : ret.getText());
        }
    }
}
