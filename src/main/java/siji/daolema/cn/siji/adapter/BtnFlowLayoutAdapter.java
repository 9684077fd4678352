/*
 * Turns a list of BtnFlowLayoutBean into tappable buttons, one per bean. Each row inflates
 * btn_flowlayout_item, and its btn_name text shows the bean's button name.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.BtnFlowLayoutBean;

/**
 * One button per bean, showing its name, for a FlowLayout; a tap hands the bean to onFlowItemClick.
 */
public class BtnFlowLayoutAdapter extends LBaseAdapter<BtnFlowLayoutBean, BtnFlowLayoutAdapter.MViewHolder> {

    /**
     * Read at tap time, not bind time, so a listener set after rows are bound still receives
     * clicks. While it is null, taps do nothing.
     */
    private onFlowItemClick onFlowItemClick;

    public BtnFlowLayoutAdapter(Context context) {
        super(context);
    }

    public void setOnFlowItemClick(onFlowItemClick onFlowItemClick) {
        this.onFlowItemClick = onFlowItemClick;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.btn_flowlayout_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final BtnFlowLayoutBean data, int position) {
        holder.btn_name.setText(data.getBtnName());
        // A fresh listener is set on every bind, so a tap reports the bean this row shows now and
        // not one from an earlier bind of the same view.
        holder.btn_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFlowItemClick != null) {
                    onFlowItemClick.onClicks(data);
                }
            }
        });
    }

    public interface onFlowItemClick {
        void onClicks(BtnFlowLayoutBean bean);
    }

    class MViewHolder extends ViewHolder {
        private final TextView btn_name;

        public MViewHolder(View convertView) {
            super(convertView);
            btn_name = (TextView) get(R.id.btn_name);
        }
    }
}
