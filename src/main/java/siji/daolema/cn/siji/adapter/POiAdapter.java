/*
 * Fills poi_item rows with each PoiBean's name and city.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.PoiBean;

/**
 * Lists place search suggestions with their city.
 */
public class POiAdapter extends LBaseAdapter<PoiBean, LBaseAdapter.ViewHolder> {

    public POiAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(View.inflate(getContext(), R.layout.poi_item, null));
    }

    /**
     * Shares the poi_item layout with SelectAddressAdapter; here poi_info carries the city rather
     * than an address.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, PoiBean data, int position) {
        ((TextView) holder.get(R.id.poi_name)).setText(data.getName());
        ((TextView) holder.get(R.id.poi_info)).setText(data.getCity());
    }
}
