/*
 * Lets a driver rate and comment on one order. Submit requires non-empty text. It then sends the
 * order id from the launching intent, the stored DRIVERID, the score and the text to the comment
 * service. A successful reply shows a toast and closes the screen.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.net.PingjiaNet;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * A score and a comment for the order of the "orderId" extra.
 */
public class Pingjia extends BaseActivity {

    private RatingBar pingjia_score;
    private EditText pingjia_content;

    @InjectSrv(PingjiaNet.class)
    private PingjiaNet pingjiaSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout by hand, unlike LoginActivity and MainActivity, which carry
        // @InjectLayout.
        setContentView(R.layout.activity_pingjia);
        ((TextView) findViewById(R.id.header_text)).setText("评价");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pingjia_score = (RatingBar) findViewById(R.id.pingjia_score);
        pingjia_content = (EditText) findViewById(R.id.pingjia_content);
        findViewById(R.id.pingjia_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is not trimmed, so whitespace alone counts as a comment.
                String content = pingjia_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("请输入评价内容");
                } else {
                    // The rating is cut to an int before being sent as text: 3.5 stars goes as
                    // "3", 0.5 as "0".
                    pingjiaSrv.saveComment(getIntent().getStringExtra("orderId"), SPUtils.getString(Pingjia.this, "DRIVERID"),
                            String.valueOf((int) pingjia_score.getRating()), content);
                }
            }
        });
    }

    /**
     * A null reply does nothing and leaves the screen open; a failed one shows its text. No
     * loading dialog is opened for this call, so none is closed here.
     */
    public void saveComment(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("评价成功");
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }
}
