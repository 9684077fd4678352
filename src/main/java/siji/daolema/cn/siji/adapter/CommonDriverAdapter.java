/*
 * Shows a driver's orders with one action button per row, chosen by the order status string.
 * Binding sets the button label, or hides the button for any other status. The holder's own click
 * listener reads the status again and forwards the tap to the caller-supplied OnButtonLogic. Label
 * and action must stay in step: "4" goes with onQuHuo, "6" with onShouHuo and "7" with onPingjia.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.adapter.logic.OnButtonLogic;
import siji.daolema.cn.siji.bean.DriverOrderListBean;

/**
 * 司机订单列表,按订单状态显示取货、签收或评价按钮
 */
public class CommonDriverAdapter extends LBaseAdapter<DriverOrderListBean, CommonDriverAdapter.MViewHolder> {

    /**
     * Set once in the constructor; every button tap goes through it.
     */
    private OnButtonLogic logic;

    public CommonDriverAdapter(Context context, OnButtonLogic logic) {
        super(context);
        this.logic = logic;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_driver_order, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, DriverOrderListBean data, int position) {
        holder.orderNo.setText("订单号:" + data.getOrder_no());
        holder.status.setText(data.getOrder_status_text());
        holder.date.setText(data.getCreate_date());
        holder.address.setText(data.getConsigner_area_name() + " → " + data.getConsignee_area_name());
        holder.goods.setText(data.getGoods_name());
        // Shows the order money first and the total money second: 80 and 100 give "80元 / 100元".
        holder.money.setText(data.getOrder_money() + "元 / " + data.getTotal_money() + "元");
        String status = data.getOrder_status();
        // Made visible first because a holder may still carry GONE from an earlier row. Without
        // this, a reused row with an actionable status would lose its button.
        holder.btn.setVisibility(View.VISIBLE);
        // The literal is compared first, so a null status falls through to the hidden button
        // instead of throwing.
        if ("4".equals(status)) {
            holder.btn.setText("取货");
        } else if ("6".equals(status)) {
            holder.btn.setText("签收");
        } else if ("7".equals(status)) {
            holder.btn.setText("评价");
        } else {
            holder.btn.setVisibility(View.GONE);
        }
    }

    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        private final TextView orderNo;
        private final TextView status;
        private final TextView date;
        private final TextView address;
        private final TextView goods;
        private final TextView money;
        private final TextView btn;

        public MViewHolder(View convertView) {
            super(convertView);
            orderNo = (TextView) get(R.id.order_no);
            status = (TextView) get(R.id.order_status);
            date = (TextView) get(R.id.order_date);
            address = (TextView) get(R.id.address);
            goods = (TextView) get(R.id.goods_name);
            money = (TextView) get(R.id.money);
            btn = (TextView) get(R.id.btn);
            // Set once per holder rather than on every bind. At tap time it looks up the bean by
            // getCurrentPosition. It passes the whole bean for pickup but only the id for sign-off
            // and review.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DriverOrderListBean data = getItem(getCurrentPosition());
                    String status = data.getOrder_status();
                    if ("4".equals(status)) {
                        logic.onQuHuo(data);
                    } else if ("6".equals(status)) {
                        logic.onShouHuo(data.getId());
                    } else if ("7".equals(status)) {
                        // This adapter always passes an empty string as the second argument.
                        logic.onPingjia(data.getId(), "");
                    }
                }
            });
        }
    }
}
