/*
 * Fills the platform's simple_spinner_dropdown_item rows with DicBean entries, writing into their
 * text1 view. The list is handed over in the constructor, so the adapter has its data before it is
 * attached to a spinner.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.bean.DicBean;

/**
 * Shows dictionary entries by their label, for spinners.
 */
public class CommonDicAdapter extends LBaseAdapter<DicBean, LBaseAdapter.ViewHolder> {

    public CommonDicAdapter(Context context, List<DicBean> list) {
        super(context);
        setDataSource(list);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(View.inflate(getContext(), android.R.layout.simple_spinner_dropdown_item, null));
    }

    /**
     * Only itemValue is shown; itemKey is not used here.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, DicBean data, int position) {
        ((TextView) holder.get(android.R.id.text1)).setText(data.getItemValue());
    }
}
