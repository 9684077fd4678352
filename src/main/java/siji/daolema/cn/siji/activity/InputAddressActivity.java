/*
 * Lets the user type a place keyword, searches points of interest near a coordinate passed in the
 * launching Intent, lists the matches and returns the chosen one. Each text change restarts a
 * 3-second timer on handler. When the timer fires, PoiSerach replaces the PoiSearch, and its
 * listener turns results into PoiBean entries for pOiAdapter. Tapping an entry adds "address" and
 * "city" extras to the launching Intent and finishes with RESULT_OK. onDestroy cancels any pending
 * search and destroys the current PoiSearch.
 */
package siji.daolema.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.adapter.POiAdapter;
import siji.daolema.cn.siji.bean.PoiBean;

@InjectLayout(R.layout.input_address)
public class InputAddressActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.ed_address)
    EditText edAddress;
    /**
     * Uses the framework list id, so the layout's ListView must declare android:id/list for
     * binding to succeed.
     */
    @BindView(android.R.id.list)
    ListView list;

    private POiAdapter pOiAdapter;
    /**
     * Set once in onCreate and used as the fixed centre of every search.
     */
    private double latitude;
    private double longitude;
    /**
     * Only the latest search instance is kept; the previous one is destroyed before a new one
     * replaces it.
     */
    private PoiSearch mPoiSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields below stay null until this call returns, so it must come before any use
        // of headerText, list or edAddress.
        ButterKnife.bind(this);
        // Missing extras default to 0.0, which centers the search at latitude 0, longitude 0. The
        // s1 extra is the latitude and s2 the longitude.
        latitude = getIntent().getDoubleExtra("s1", 0.00);
        longitude = getIntent().getDoubleExtra("s2", 0.00);
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        headerText.setText("地图服务");
        // Creates the adapter only if it does not exist yet, so the same adapter instance is
        // attached to the list.
        if (pOiAdapter == null) {
            pOiAdapter = new POiAdapter(InputAddressActivity.this);
        }
        list.setAdapter(pOiAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // The click index is used directly as the adapter position, which holds because no
                // header views are added to the list.
                PoiBean item = (PoiBean) pOiAdapter.getItem(index);
                String name = item.getName();
                // Reuses the launching Intent as the result, so the caller also gets back the s1
                // and s2 extras it sent.
                Intent intent = getIntent();
                // name is the address-plus-name string built in the search listener, not the bare
                // place name.
                intent.putExtra("address", name);
                intent.putExtra("city",item.getCity());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        edAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Debounce: search only after input has been idle for a while
                handler.removeCallbacks(mDelayInputTask);
                // Clearing the field cancels the pending search without starting a new one, and
                // the list keeps its last results.
                if (!TextUtils.isEmpty(text)) {
                    handler.postDelayed(mDelayInputTask, 3000);
                }


            }
        });
    }

    /**
     * Reads the field when the timer fires, so the search always uses the latest text rather than
     * the text at posting time.
     */
    private Runnable mDelayInputTask = new Runnable() {
        @Override
        public void run() {
            PoiSerach(edAddress.getText().toString());
        }
    };

    private void PoiSerach(String name) {
        // Destroys the previous search before creating its replacement, so only one PoiSearch is
        // alive at a time.
        if (mPoiSearch != null) mPoiSearch.destroy();
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult result) {
                //获取POI检索结果
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> allPoi = result.getAllPoi();
                    // An empty result also keeps the previous entries on screen instead of
                    // clearing them.
                    if (allPoi != null && allPoi.size() > 0) {
                        ArrayList<PoiBean> poiBeenList = new ArrayList<>();
                        for (PoiInfo poiInfo : allPoi) {


                            PoiBean poiBean = new PoiBean();
                            // Joined without a separator. Address "A Rd" and name "Shop" give "A
                            // RdShop".
                            String name = poiInfo.address + poiInfo.name;
                            poiBean.setName(name);
                            poiBean.setCity(poiInfo.city);
                            poiBeenList.add(poiBean);
                        }
                        // Replaces the adapter's entire data set with this search's entries.
                        pOiAdapter.setDataSource(poiBeenList);
                    }
                }
            }

            // Detail and indoor callbacks are required by the listener interface but do nothing
            // here.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Searches for the typed keyword within radius 100 of (latitude, longitude). Results
        // arrive through the listener set above.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().radius(100).keyword(name).location(new LatLng(latitude, longitude)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a queued search so it cannot run after the activity is destroyed.
        handler.removeCallbacks(mDelayInputTask);
        if (mPoiSearch != null) mPoiSearch.destroy();
    }

    /**
     * Header back button; closes the screen without setting a result.
     */
    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }

    /**
     * Created with the no-argument constructor during activity construction, so it posts to that
     * thread's looper. It is used only for postDelayed and removeCallbacks.
     */
    Handler handler = new Handler() {
    };


}
