/*
 * Shows a name, phone and address fetched by cysSrv.detaileinfos, with the "type" extra choosing
 * the header and whether shipperId is sent; the answer comes back to detaileinfos.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MyInfos;
import siji.daolema.cn.siji.net.CysDetailNet;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * The shipper's (type "1", asked by shipperId) or the carrier's (type "2", asked by carId) details.
 */
public class CysDetail extends BaseActivity {

    private TextView cys_name;
    private TextView cys_phone;
    private TextView cys_address;

    @InjectSrv(CysDetailNet.class)
    private CysDetailNet cysSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cys_detail);
        // Any type other than "1", a missing one included, is handled as the carrier.
        boolean shipper = "1".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.header_text)).setText(shipper ? "货主详情" : "承运商详情");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cys_name = (TextView) findViewById(R.id.cys_name);
        cys_phone = (TextView) findViewById(R.id.cys_phone);
        cys_address = (TextView) findViewById(R.id.cys_address);
        // carId is always sent; shipperId only when type is "1", null otherwise.
        cysSrv.detaileinfos(getIntent().getStringExtra("carId"), shipper ? getIntent().getStringExtra("shipperId") : null);
    }

    public void detaileinfos(CommonRet<MyInfos> ret) {
        if (ret != null && ret.success) {
            cys_name.setText(ret.data.getName());
            // Phone and address get fixed label prefixes; the name is shown as received.
            cys_phone.setText("电话:" + ret.data.getPhone());
            cys_address.setText("地址:" + ret.data.getAddress());
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
}
