/*
 * Shows LineSettingBean entries in peihuo_item rows. The holder looks up its four text views once,
 * so binding only sets text.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.LineSettingBean;

/**
 * Lists the driver's route lines: name, from and to, price and days.
 */
public class PeiHuoAdapter extends LBaseAdapter<LineSettingBean, PeiHuoAdapter.MViewHolder> {

    public PeiHuoAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.peihuo_item, null));
    }

    /**
     * Values are joined as given. Begin A and end B show as "A → B", price 120 shows as "120元",
     * and min 2 with max 5 shows as "2-5天". No formatting or checks are applied, so the day range
     * shows in whatever order the bean holds.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, LineSettingBean data, int position) {
        holder.line_name.setText(data.getLine_name());
        holder.line_area.setText(data.getBegin_area_name() + " → " + data.getEnd_area_name());
        holder.line_price.setText(data.getLine_price() + "元");
        holder.line_day.setText(data.getMin_day() + "-" + data.getMax_day() + "天");
    }

    class MViewHolder extends ViewHolder {
        private final TextView line_name;
        private final TextView line_area;
        private final TextView line_price;
        private final TextView line_day;

        public MViewHolder(View convertView) {
            super(convertView);
            line_name = (TextView) get(R.id.line_name);
            line_area = (TextView) get(R.id.line_area);
            line_price = (TextView) get(R.id.line_price);
            line_day = (TextView) get(R.id.line_day);
        }
    }
}
