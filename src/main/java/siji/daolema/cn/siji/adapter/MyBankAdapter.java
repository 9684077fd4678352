/*
 * Shows withdrawal accounts, each with a type label, an icon and the account number, and styles
 * each row from its bank_type and is_default flags.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.TixianBean;

public class MyBankAdapter extends LBaseAdapter<TixianBean, MyBankAdapter.MViewHolder> {


    public MyBankAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.bank_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, TixianBean data, int position) {
        // The comparisons are written on the literals, so a null type or default flag matches no
        // branch instead of throwing.
        if ("1".equals(data.getBank_type())) {
            holder.bank_type.setText("支付宝");
            holder.img1.setImageResource(R.mipmap.zhi);
            // Only an Alipay entry with is_default "1" gets the orange background; a non-default
            // Alipay entry gets btn_shape_blue_circle_five.
            if (TextUtils.equals("1", data.getIs_default())) {
                holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_orange);
            } else {
                holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_blue_circle_five);
            }
        } else if ("3".equals(data.getBank_type())) {
            // A bank card gets btn_shape_blue whatever its default flag, and it reuses the zhi
            // icon.
            holder.bank_type.setText("银行卡");
            holder.img1.setImageResource(R.mipmap.zhi);
            holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_blue);
        }
        // Runs for every type; a type other than "1" or "3" sets only the number and leaves label,
        // icon and background as they were.
        holder.bank_number.setText(data.getBank_number());
    }

    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        private final ImageView img1;
        private final TextView bank_type;
        private final TextView bank_number;
        private final RelativeLayout rl_bg;

        public MViewHolder(View convertView) {
            super(convertView);
            img1 = (ImageView) get(R.id.img1);
            bank_type = (TextView) get(R.id.bank_type);
            bank_number = (TextView) get(R.id.bank_number);
            rl_bg = (RelativeLayout) get(R.id.rl_bg);
        }
    }

}
