/*
 * Shows wallet transaction rows with the date, deal type, signed amount and status. Each row's
 * amount is coloured by its sign.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.MyBillBean;

public class MyWalletAdapter extends LBaseAdapter<MyBillBean, MyWalletAdapter.MViewHolder> {


    public MyWalletAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.wallet_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, MyBillBean data, int position) {
        // Double.parseDouble needs numeric money text; a null or non-numeric value throws while
        // the row is bound.
        double d = Double.parseDouble(data.getMoney());
        holder.date.setText(data.getCreate_date());
        holder.content.setText(data.getDeal_type_text());
        // Only the colour depends on the sign: "12.50" shows "12.50 元" in red, while "0" or "-3"
        // shows in #006600 green.
        if (d > 0) {
            holder.money.setText(data.getMoney() + " 元");
            holder.money.setTextColor(Color.RED);
        } else {
            holder.money.setText(data.getMoney() + " 元");
            holder.money.setTextColor(Color.parseColor("#006600"));
        }
        holder.jiaoyi_status.setText(data.getDeal_status_text());
    }


    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        private final TextView money;
        private final TextView date;
        private final TextView content;
        private final TextView jiaoyi_status;

        public MViewHolder(View convertView) {
            super(convertView);
            content = (TextView) get(R.id.item_content);
            date = (TextView) get(R.id.item_date);
            money = (TextView) get(R.id.item_money);
            jiaoyi_status = (TextView) get(R.id.jiaoyi_status);
        }
    }

}
