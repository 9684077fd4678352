/*
 * Shows freight-listing rows, each with its route, goods, price, weight, volume, piece count,
 * shipper photo and a distance in kilometres. The constructor reads a saved latitude and longitude
 * once through SPUtils. bindViewHolder then measures each row's shipper point against that fixed
 * position. The row's 抢单 button goes back to the host screen through ItemNotifyListener, which
 * setOnItemNotifyListener installs.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.PeihuoResourceBean;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.utils.SPUtils;

public class HuoYuanAdapter extends LBaseAdapter<PeihuoResourceBean, HuoYuanAdapter.MViewHolder> {

    /**
     * Null until setOnItemNotifyListener is called; the click handler checks for null, so clicks
     * before then do nothing.
     */
    private ItemNotifyListener itemNotifyListener;

    private Context _context;
    /**
     * Both coordinates are fixed when the adapter is built, so a position saved later is not seen
     * by this adapter instance.
     */
    private double latitude;
    private double longitude;


    public HuoYuanAdapter(Context context) {
        super(context);
        _context = context;
        String latitude1;
        String longitude1;
        // A key that SPUtils returns as null falls back to "0", so a missing position measures
        // distances from latitude 0, longitude 0.
        if (SPUtils.getString(_context,"LATITUDE")==null){
            latitude1="0";
        }else{
            latitude1=SPUtils.getString(_context,"LATITUDE");
        }
        if (SPUtils.getString(_context,"LONGITUDE")==null){
            longitude1="0";
        }else{
            longitude1=SPUtils.getString(_context,"LONGITUDE");
        }
        latitude=Double.valueOf(latitude1).doubleValue();
        longitude=Double.valueOf(longitude1).doubleValue();
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.huoyuantem, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, PeihuoResourceBean data, int position) {
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        // Order money comes first and total money second, for example "300元 / 500元".
        holder.price.setText(data.getOrder_money()+"元 / "+data.getTotal_money()+"元");
        holder.weight.setText(data.getGoods_weight()+"kg");
        holder.volumn.setText(data.getGoods_volume()+"m³");
        holder.qty.setText("共"+data.getGoods_qty()+"件");

        // toString is called on the getter results, so the consigner coordinates must be non-null
        // and must print as plain decimal text.
        BigDecimal consignerLatitude = new BigDecimal(data.getConsigner_latitude().toString());
        BigDecimal consignerLongitude = new BigDecimal(data.getConsigner_longitude().toString());


        BigDecimal bigDecimal1 = new BigDecimal(data.getConsignee_latitude().toString());
        bigDecimal1  = new BigDecimal(data.getConsignee_longitude().toString());

        // DistanceUtil returns metres, and dividing by 1000 gives kilometres; for example 12345.6
        // m becomes 12.3456, which rounds half-up at 3 places to "12.346".
        double jvli = DistanceUtil.getDistance(new LatLng(consignerLatitude.doubleValue(), consignerLongitude.doubleValue()), new LatLng(latitude, longitude))/1000;
        String value=new BigDecimal(jvli).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
        holder.distance.setText(value+" km");
        // The URL is the App.getImages() prefix plus the shipper's photo path; jz shows while
        // loading and img on failure.
        Glide.with(getContext()).load(App.getImages()+data.getShipper_real_pic()).error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(holder.shipper_pic);
    }

    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        private final TextView start;
        private final TextView end;
        private final TextView data;
        private final TextView price;
        private final TextView weight;
        private final TextView volumn;
        private final TextView qty;
        private final TextView qiangdan;
        private final ImageView shipper_pic;
        private final TextView distance;


        public MViewHolder(View convertView) {
            super(convertView);
            start = (TextView) get(R.id.start);
            end = (TextView) get(R.id.end);
            data = (TextView) get(R.id.data);
            price = (TextView) get(R.id.price);
            weight = (TextView) get(R.id.weight);
            volumn = (TextView) get(R.id.volumn);
            qty = (TextView) get(R.id.qty);
            qiangdan = (TextView) get(R.id.qiangdan);
            shipper_pic = (ImageView) get(R.id.shipper_pic);
            distance = (TextView)get(R.id.distance);

            // The item is looked up by getCurrentPosition at click time, so a recycled holder
            // reports the bean of the row it now shows.
            qiangdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onQiangDan(getItem(getCurrentPosition()));
                    }
                }
            });

        }
    }

    /**
     * Replaces any earlier listener; passing null turns the button's callback off.
     */
    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    /**
     * Implemented by the host screen to act on the bean whose 抢单 button was tapped.
     */
    public interface ItemNotifyListener {

        void onQiangDan(PeihuoResourceBean bean);
    }
}
