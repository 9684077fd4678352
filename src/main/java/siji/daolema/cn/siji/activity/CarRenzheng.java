/*
 * Shows and submits the driver's vehicle record: plate, load, length, type and style choices, and
 * four photos (two of the driving licence, two of the owner's ID card). onCreate starts a fixed
 * chain. loadData1 queries the stored record, queryInfos(CommonRet) fills the views from it and
 * calls loadData, and form(CommonRet) fills the spinners from the dictionaries and closes the
 * loading dialog opened in onCreate. Each photo view launches MultiImageSelectorActivity under its
 * own request code. onActivityResult compresses the picked file and caches the bytes in
 * imageCache. commitData sends the fields and the four cached images, and
 * carrenZheng(CarRenzhengBean) shows the outcome. A non-empty no_update extra turns the page
 * read-only.
 */
package siji.daolema.cn.siji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.liufan.utils.StringUtils;

import java.io.File;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.adapter.CommonDicAdapter;
import siji.daolema.cn.siji.bean.CarDicBean;
import siji.daolema.cn.siji.bean.CarInfosBean;
import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.bean.CarRenzhengPramsBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DicBean;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.net.CarDicNet;
import siji.daolema.cn.siji.net.CarInfosNet;
import siji.daolema.cn.siji.net.CarRenzhengNet;
import siji.daolema.cn.siji.utils.CompressImageUtils;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 车辆认证
 */
public class CarRenzheng extends BaseActivity implements View.OnClickListener {

    /**
     * Each code ties a picker result to one view and one imageCache slot: 101 is car_run_front and
     * slot 0, 102 is car_run_veosn and slot 1, 103 is owner_idcard_front and slot 2, 104 is
     * owner_idcard_reverse and slot 3.
     */
    private static final int REQUEST_IMAGE1 = 101;
    private static final int REQUEST_IMAGE2 = 102;
    private static final int REQUEST_IMAGE3 = 103;
    private static final int REQUEST_IMAGE4 = 104;
    private TextView title;
    private EditText car_plate; // 车牌号
    private EditText car_truck; // 车载
    private ImageView car_run_front; // 行驶证正面
    private ImageView car_run_veosn; // 行驶证副页
    private ImageView owner_idcard_front;
    private EditText car_run_id; // 行驶证编号
    private ImageView owner_idcard_reverse;
    private String chepaihao;
    private String chezai;
    private String xingshizheng;
    private String driverId;

    private List<String> path1;
    private List<String> path2;
    private List<String> path3;
    private List<String> path4;
    private Spinner spinner1, spinner2, spinner3, spinner_vehicle_style;
    /**
     * Empty until queryInfos loads a stored record; then it carries that record's id into the
     * submitted bean.
     */
    private String carId = "";
    private String vehicle_id;
    private CarInfosBean data1;

    @InjectSrv(CarDicNet.class)
    private CarDicNet dicSrv;
    @InjectSrv(CarInfosNet.class)
    private CarInfosNet infosSrv;
    @InjectSrv(CarRenzhengNet.class)
    private CarRenzhengNet renzhengSrv;
    private Button commit;
    /**
     * Compressed photo bytes by slot (see the request codes). A slot stays null until a picture is
     * picked in this session; photos loaded from the server never fill it.
     */
    private byte[][] imageCache = new byte[4][];
    /**
     * Dictionary keys set by the spinner listeners in form: itemKey1 from spinner1 (vehicle type),
     * itemKey2 from spinner2 (length). Both stay null until a selection event fires.
     */
    private String itemKey1;
    private String itemKey2;
    private String vehicleStyleItem="";
    /**
     * Any non-empty value makes initView lock the form.
     */
    private String noUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cir_ren_zheng);
        // A missing extra becomes "", the editable case.
        noUpdate = getIntent().getStringExtra("no_update")==null?"":getIntent().getStringExtra("no_update");
        initTitle();
        initView();
        // This dialog is closed only in form(CommonRet), the last step of the load chain.
        showLoadingDialog("正在加载中", true, true);
        loadData1();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我的车辆");
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }

    private void initView() {
        // The same stored driver id is used for the record query and for the submission.
        driverId = SPUtils.getString(this, "DRIVERID");
        car_plate = (EditText) findViewById(R.id.car_plate);
        car_truck = (EditText) findViewById(R.id.car_truck);
        car_run_id = (EditText) findViewById(R.id.car_run_Id);
        car_run_front = (ImageView) findViewById(R.id.car_run_front);
        car_run_front.setOnClickListener(this);
        car_run_veosn = (ImageView) findViewById(R.id.car_run_veosn);
        car_run_veosn.setOnClickListener(this);
        owner_idcard_front = (ImageView) findViewById(R.id.owner_idcard_front);
        owner_idcard_front.setOnClickListener(this);
        owner_idcard_reverse = (ImageView) findViewById(R.id.owner_idcard_reverse);
        owner_idcard_reverse.setOnClickListener(this);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        spinner_vehicle_style = (Spinner) findViewById(R.id.spinner_vehicle_style);
        commit = (Button)findViewById(R.id.my_commit);
        commit.setOnClickListener(this);

        // Read-only mode: the plate and load fields, the four photo views and the spinners are
        // disabled, and the submit button is hidden, so no picker or commit can start.
        if (!noUpdate.equals("")){
            car_plate.setFocusable(false);
            car_plate.setEnabled(false);
            car_plate.setTextColor(Color.parseColor("#BDBDBD"));

            car_truck.setFocusable(false);
            car_truck.setEnabled(false);
            car_truck.setTextColor(Color.parseColor("#BDBDBD"));

            car_run_front.setClickable(false);
            car_run_front.setEnabled(false);
            car_run_veosn.setClickable(false);
            car_run_veosn.setEnabled(false);
            owner_idcard_front.setClickable(false);
            owner_idcard_front.setEnabled(false);
            owner_idcard_reverse.setClickable(false);
            owner_idcard_reverse.setEnabled(false);
            spinner1.setClickable(false);
            spinner1.setEnabled(false);
            spinner2.setClickable(false);
            spinner2.setEnabled(false);
            spinner_vehicle_style.setEnabled(false);
            commit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.my_commit:
                commitData();
                break;
            case R.id.car_run_front:
                // Single-pick picker with the camera offered; the request code tells
                // onActivityResult which view and slot to fill.
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE1);
                break;
            case R.id.car_run_veosn:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE2);
                break;
            case R.id.owner_idcard_front:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE3);
                break;
            case R.id.owner_idcard_reverse:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE4);
                break;
            case R.id.header_left_image:
                finish();
                break;

            default:
                break;
        }
    }

    private void commitData() {
        chepaihao = car_plate.getText().toString();
        chezai = car_truck.getText().toString();
        xingshizheng = car_run_id.getText().toString();
        // Only the plate, the load and the presence of a drawable in the two licence views are
        // checked. A picture shown from the server or the loading placeholder satisfies the
        // drawable check even when imageCache has no bytes.
        if (TextUtils.isEmpty(chepaihao) || TextUtils.isEmpty(chezai) ||
                car_run_front.getDrawable() == null || car_run_veosn.getDrawable() == null) {
            Toast.makeText(this, "不能为空哦", Toast.LENGTH_SHORT).show();
        } else {
            showLoadingDialog("正在提交。。", true, true);

            // Spinner keys that never fired a selection stay null (or "" for vehicleStyleItem) in
            // the bean.
            CarRenzhengPramsBean crp = new CarRenzhengPramsBean();
            crp.setId(carId);
            crp.setDriver_id(driverId);
            crp.setVehicle_num(chepaihao);
            crp.setWeight(chezai);
            crp.setDriver_id(driverId);
            crp.setVehicle_id(vehicle_id);
            crp.setVehicle_style(vehicleStyleItem);
            crp.setLength(itemKey2);
            crp.setVehicle_type(itemKey1);
            // The image order must match the slot order: licence front, licence second page, ID
            // card front, ID card back.
            renzhengSrv.carrenZheng(crp,
                    imageCache[0],
                    imageCache[1],
                    imageCache[2],
                    imageCache[3]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch does the same thing for its own view and slot. On RESULT_OK it takes the
        // first path from select_result, compresses it, shows the placeholder on subscribe, then
        // stores the bytes and shows them.
        if (requestCode == REQUEST_IMAGE1) {
            if (resultCode == RESULT_OK) {
                //显示在此处
                path1 = data.getStringArrayListExtra("select_result");
                if (path1!=null && path1.size()>0) {


                    // Both scheduler calls name the main thread, so the placeholder and the final
                    // image are set on the UI thread whichever order observeOn and doOnSubscribe
                    // appear in.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path1.get(0)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(car_run_front);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // The cache slot is filled before display, so commitData sends
                                    // these bytes even if the Glide load fails and the error image
                                    // is shown.
                                    imageCache[0] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(car_run_front);
                                }

                            });

                }
            }
        } else if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {
                //显示在此处
                path2 = data.getStringArrayListExtra("select_result");
                if (path2!=null && path2.size()>0) {


                    // Same flow as the first branch, into slot 1 and car_run_veosn.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path2.get(0)))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(car_run_veosn);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[1] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(car_run_veosn);
                                }
                            });
                }
            }
        } else if (requestCode == REQUEST_IMAGE3) {
            if (resultCode == RESULT_OK) {
                //显示在此处
                path3 = data.getStringArrayListExtra("select_result");
                if (path3!=null && path3.size()>0) {

                    // Same flow, into slot 2 and owner_idcard_front.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path3.get(0)))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(owner_idcard_front);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[2] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(owner_idcard_front);
                                }
                            });
                }
            }
        } else if (requestCode == REQUEST_IMAGE4) {
            if (resultCode == RESULT_OK) {
                //显示在此处
                path4 = data.getStringArrayListExtra("select_result");
                if (path4!=null && path4.size()>0) {

                    // Same flow, into slot 3 and owner_idcard_reverse.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path4.get(0)))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(owner_idcard_reverse);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[3] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(owner_idcard_reverse);
                                }
                            });
                }
            }
        }
    }

    /**
     * Handles the submission result. On success it toasts and closes the page; otherwise it stays
     * open for another try.
     */
    public void carrenZheng(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Prefers the server's own message and falls back to the fixed failure text only when
            // no response object exists.
            Toast.makeText(this, ret == null ? "保存失败" : ret.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData1() {
        // First step of the load chain; the result is handled by queryInfos(CommonRet).
        infosSrv.queryInfos(driverId);
    }

    public void queryInfos(CommonRet<CarInfosBean> ret) {
        // Whether or not a record exists, both branches go on to loadData, so the dictionaries
        // always load. Without a record, data1 stays null, form skips preselection, and carId and
        // vehicle_id keep their initial values.
        if (ret != null && ret.success) {
            data1 = ret.data;
            car_plate.setText(data1.getVehicle_num());
            car_truck.setText(data1.getWeight());
            carId = data1.getId();
            // Stored picture paths are appended straight onto App.getServer() with no separator
            // added, so the path must already fit the server base as stored. An empty path leaves
            // the view's current image.
            if (!StringUtils.isEmpty(data1.getDriving_license_main_pic())){
                Glide.with(this)
                        .load(App.getServer()+ data1.getDriving_license_main_pic())
                        .error(R.mipmap.img)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.mipmap.jz)
                        .into(car_run_front);
            }
            if (!StringUtils.isEmpty(data1.getDriving_license_vice_pic())){
                Glide.with(this)
                        .load(App.getServer()+ data1.getDriving_license_vice_pic())
                        .error(R.mipmap.img)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.mipmap.jz)
                        .into(car_run_veosn);
            }
            if (!StringUtils.isEmpty(data1.getOwner_idcard_front())){
                Glide.with(this)
                        .load(App.getServer()+data1.getOwner_idcard_front())
                        .error(R.mipmap.img)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.mipmap.jz)
                        .into(owner_idcard_front);
            }//获取身份证反面
            if (!StringUtils.isEmpty(data1.getOwner_idcard_reverse())){
                Glide.with(this)
                        .load(App.getServer()+data1.getOwner_idcard_reverse())
                        .error(R.mipmap.img)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.mipmap.jz)
                        .into(owner_idcard_reverse);
            }
            // Kept only to be sent back in commitData.
            vehicle_id = data1.getVehicle_id();
            loadData();
        } else {
            loadData();
        }
    }

    private void loadData() {
        // Second step of the load chain; its result is handled by form(CommonRet), which also ends
        // the loading dialog.
        dicSrv.form();
    }

    public void form(CommonRet<CarDicBean> ret) {
        // Closed before the success check so that a failed dictionary load does not leave the
        // dialog up.
        closeLoading();
        if (ret != null && ret.success) {
            CarDicBean data = ret.data;

            final CommonDicAdapter adapter2 = new CommonDicAdapter(this, data.getVehicleLength());
            spinner2.setAdapter(adapter2);
            // The adapter is set first so the index from getDefaultDicValue points into the same
            // list.
            if (data1 != null) {
                spinner2.setSelection(getDefaultDicValue(data.getVehicleLength(), data1.getLength()));
            }
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private DicBean item2;
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the item at the spinner's current position rather than the position
                    // argument; both name the selected row, and its key becomes itemKey2.
                    item2 = ((DicBean) adapter2.getItem(spinner2.getSelectedItemPosition()));
                    itemKey2 = item2.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            final CommonDicAdapter adapter1 = new CommonDicAdapter(this, data.getVehicleType());
            spinner1.setAdapter(adapter1);
            if (data1 != null) {
                spinner1.setSelection(getDefaultDicValue(data.getVehicleType(), data1.getVehicle_type()));
            }
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private DicBean item1;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    item1 = ((DicBean) adapter1.getItem(spinner1.getSelectedItemPosition()));
                    itemKey1 = item1.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            final CommonDicAdapter adapterStyle = new CommonDicAdapter(this, data.getVehicle_style());
            spinner_vehicle_style.setAdapter(adapterStyle);
            if (data1 != null) {
                spinner_vehicle_style.setSelection(getDefaultDicValue(data.getVehicle_style(), data1.getVehicle_style()));
            }
            spinner_vehicle_style.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private DicBean itemStyle;
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    itemStyle = ((DicBean) adapterStyle.getItem(spinner_vehicle_style.getSelectedItemPosition()));
                    vehicleStyleItem = itemStyle.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            // Prefers the server's message and falls back to the fixed text only when no response
            // came back.
            ToastUtils.s(ret == null ? "加载失败" : ret.text);
        }
    }

    /**
     * Returns the index of the first item whose key equals value, or 0 when none does. For keys a,
     * b and c, value b gives 1, and an unknown or null value gives 0, the first row. A null key
     * inside the list would throw.
     */
    private int getDefaultDicValue(List<DicBean> list, String value) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemKey().equals(value)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
