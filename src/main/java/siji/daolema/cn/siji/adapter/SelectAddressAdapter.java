/*
 * Shows Baidu map PoiInfo results in poi_item rows, reading the public name and address fields
 * directly.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;

/**
 * Lists places with their address.
 */
public class SelectAddressAdapter extends LBaseAdapter<PoiInfo, LBaseAdapter.ViewHolder> {

    public SelectAddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(View.inflate(getContext(), R.layout.poi_item, null));
    }

    /**
     * Uses the same layout ids as POiAdapter, but here poi_info shows the address instead of the
     * city.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, PoiInfo data, int position) {
        ((TextView) holder.get(R.id.poi_name)).setText(data.name);
        ((TextView) holder.get(R.id.poi_info)).setText(data.address);
    }
}
