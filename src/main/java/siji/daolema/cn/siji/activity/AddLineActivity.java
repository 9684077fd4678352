/*
 * Collects a new route line and sends it through bianjiSrv.bianJi together with the carrier and
 * driver ids stored in SPUtils. Tapping either area label opens AreaSelectorDialog with its own
 * request code. onActivityResult uses that code to put the answer into the right label and into
 * beginId or endId. The submit check tests those ids, not the label text, so an area counts only
 * once a selection has come back. The service's answer reaches bianJi, which closes the screen on
 * success.
 */
package siji.daolema.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.EditDeleteComBean;
import siji.daolema.cn.siji.net.BianjiLineNet;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * A new current line of the signed-in driver; the from and to areas are picked in
 * AreaSelectorDialog. Every field but the remark is required.
 */
public class AddLineActivity extends BaseActivity {

    private EditText line_name;
    private TextView begin_area;
    private TextView end_area;
    private EditText line_km;
    private EditText line_price;
    private EditText min_day;
    private EditText max_day;
    private EditText remark;
    /**
     * Area ids set only from a RESULT_OK answer of AreaSelectorDialog; while either is still null,
     * submit stops at the toast.
     */
    private String beginId;
    private String endId;

    /**
     * Injected by the base activity; its answer to bianJi arrives in the public bianJi method
     * below.
     */
    @InjectSrv(BianjiLineNet.class)
    private BianjiLineNet bianjiSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_line);
        ((TextView) findViewById(R.id.header_text)).setText("添加线路");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        line_name = (EditText) findViewById(R.id.line_name);
        begin_area = (TextView) findViewById(R.id.begin_area);
        end_area = (TextView) findViewById(R.id.end_area);
        line_km = (EditText) findViewById(R.id.line_km);
        line_price = (EditText) findViewById(R.id.line_price);
        min_day = (EditText) findViewById(R.id.min_day);
        max_day = (EditText) findViewById(R.id.max_day);
        remark = (EditText) findViewById(R.id.remark);
        begin_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current id and label so the dialog opens on the present choice;
                // areaRequestCode is what marks the answer as the start area.
                AreaSelectorDialog.show(AddLineActivity.this, AreaSelectorDialog.areaRequestCode, beginId, begin_area.getText().toString(), "0");
            }
        });
        end_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // areaRequestCode2 keeps the end-area answer apart from the start-area one in
                // onActivityResult.
                AreaSelectorDialog.show(AddLineActivity.this, AreaSelectorDialog.areaRequestCode2, endId, end_area.getText().toString(), "0");
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = line_name.getText().toString();
                String km = line_km.getText().toString();
                String price = line_price.getText().toString();
                String min = min_day.getText().toString();
                String max = max_day.getText().toString();
                // The remark is the only field left out of this check, and the areas are tested by
                // id, so text typed into a label alone would not pass.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(beginId) || TextUtils.isEmpty(endId) || TextUtils.isEmpty(km)
                        || TextUtils.isEmpty(price) || TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                    ToastUtils.s("请填写完整的线路信息");
                } else {
                    // The carrier and driver ids are read from SPUtils under CARRIER_ID and
                    // DRIVERID at submit time; the remark is sent even when empty.
                    bianjiSrv.bianJi(name, beginId, endId, km, price, min, max, remark.getText().toString(),
                            SPUtils.getString(AddLineActivity.this, "CARRIER_ID"), SPUtils.getString(AddLineActivity.this, "DRIVERID"), "1");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled dialog keeps the earlier choice and data
        // is read only when an answer exists.
        if (resultCode == RESULT_OK && requestCode == AreaSelectorDialog.areaRequestCode) {
            begin_area.setText(data.getStringExtra(AreaSelectorDialog.DATA));
            beginId = data.getStringExtra(AreaSelectorDialog.DATA_ID);
        } else if (resultCode == RESULT_OK && requestCode == AreaSelectorDialog.areaRequestCode2) {
            end_area.setText(data.getStringExtra(AreaSelectorDialog.DATA));
            endId = data.getStringExtra(AreaSelectorDialog.DATA_ID);
        }
    }

    /**
     * A null result shows nothing; a failure shows the server text and keeps the form filled so it
     * can be sent again.
     */
    public void bianJi(CommonRet<EditDeleteComBean> ret) {
        if (ret != null && ret.success) {
            ToastUtils.s("添加成功");
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
}
