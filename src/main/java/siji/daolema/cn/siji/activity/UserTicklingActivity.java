/*
 * Collects feedback text and sends it with the stored DRIVERID to the feedback service. One click
 * handler serves both the back image and the commit button, told apart by view id. A successful
 * reply thanks the driver and closes the screen.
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
import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.net.UserTicklingNet;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 意见反馈
 */
public class UserTicklingActivity extends BaseActivity implements View.OnClickListener {

    private EditText tickling_et;
    @InjectSrv(UserTicklingNet.class)
    private UserTicklingNet ticklingSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tickling);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("意见反馈");
        tickling_et = (EditText) findViewById(R.id.tickling_et);
        findViewById(R.id.tickling_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tickling_commit:
                // The text is trimmed, so whitespace alone is rejected before any request is made.
                String content = tickling_et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("请输入反馈内容");
                } else {
                    // The dialog opens only when a request is actually sent, and saveTickling
                    // closes it.
                    showLoadingDialog("正在提交", true, true);
                    ticklingSrv.saveTickling(SPUtils.getString(this, "DRIVERID"), content);
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    /**
     * Always closes the loading dialog first. Unlike Pingjia, it shows a fallback message when the
     * reply is null, and it keeps the screen open after any failure so the driver can retry.
     */
    public void saveTickling(CarRenzhengBean ret) {
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("反馈成功，谢谢您的意见");
            finish();
        } else {
            ToastUtils.s(ret == null ? "提交失败" : ret.getText());
        }
    }
}
