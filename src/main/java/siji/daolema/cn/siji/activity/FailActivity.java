/*
 * Shows the scan failure text from the "fail" extra under a fixed header; back closes the screen.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;

import siji.daolema.cn.siji.R;

/**
 * 扫描失败
 */
public class FailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail);
        ((TextView) findViewById(R.id.header_text)).setText("扫描结果");
        ((TextView) findViewById(R.id.fail)).setText(getIntent().getStringExtra("fail"));
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
