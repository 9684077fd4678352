/*
 * Fetches a driver's record by the "id" extra through driverSrv and, in driverInfo, fills the
 * name, sex, driving years, score and order count with fixed Chinese labels. The photo is loaded
 * with Glide from the image base address plus the record's picture path. A failure shows the
 * server text.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriverBean;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.net.DriverNet;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * The driver's details by the "id" extra, with the photo from the image server.
 */
public class DriverInfos extends BaseActivity {

    private ImageView driver_img;
    private TextView driver_name;
    private TextView driver_sex;
    private TextView driving_year;
    private TextView reputation_score;
    private TextView order_count;

    @InjectSrv(DriverNet.class)
    private DriverNet driverSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_infos);
        ((TextView) findViewById(R.id.header_text)).setText("司机详情");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        driver_img = (ImageView) findViewById(R.id.driver_img);
        driver_name = (TextView) findViewById(R.id.driver_name);
        driver_sex = (TextView) findViewById(R.id.driver_sex);
        driving_year = (TextView) findViewById(R.id.driving_year);
        reputation_score = (TextView) findViewById(R.id.reputation_score);
        order_count = (TextView) findViewById(R.id.order_count);
        // The answer arrives in driverInfo; until then the views keep their layout defaults.
        driverSrv.driverInfo(getIntent().getStringExtra("id"));
    }

    public void driverInfo(CommonRet<DriverBean> ret) {
        if (ret != null && ret.success) {
            DriverBean data = ret.data;
            driver_name.setText(data.getDriver_name());
            driver_sex.setText("性别:" + data.getDriver_sex());
            // Years get both a label and the 年 suffix.
            driving_year.setText("驾龄:" + data.getDriving_year() + "年");
            reputation_score.setText("评分:" + data.getReputation_score());
            order_count.setText("接单数:" + data.getOrder_count());
            // The URL is App.getImages() followed by real_pic; R.mipmap.img shows if the load
            // fails. Glide.with(this) ties the request to this activity's lifecycle.
            Glide.with(this).load(App.getImages() + data.getReal_pic()).error(R.mipmap.img).into(driver_img);
        } else if (ret != null) {
            // A null result shows nothing.
            ToastUtils.s(ret.text);
        }
    }
}
