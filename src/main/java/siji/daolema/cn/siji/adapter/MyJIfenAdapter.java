/*
 * Shows point-history rows with the change name, score change and date. The holder's fields are
 * filled by Butter Knife in its constructor, and bindViewHolder writes one JIfenBean into them.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.JIfenBean;

public class MyJIfenAdapter extends LBaseAdapter<JIfenBean, MyJIfenAdapter.MViewHolder> {

    public MyJIfenAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // The row layout is inflated with no parent view.
        return new MViewHolder(View.inflate(getContext(), R.layout.ji_fen_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, JIfenBean data, int position) {
        // A null or empty score clears the count text. Date and name are always set.
        if (!TextUtils.isEmpty(data.getChange_score())) {
            holder.jifenCount.setText(data.getChange_score());
        } else {
            holder.jifenCount.setText("");
        }
        holder.jifenDate.setText(data.getCreate_date());
        holder.jifenType.setText(data.getChange_name());

    }


    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
       /**
        * The fields are package-private because the Butter Knife binder in this package assigns
        * them directly; private fields could not be bound.
        */
       @BindView(R.id.jifen_type)
       TextView jifenType;
        @BindView(R.id.jifen_count)
        TextView jifenCount;
        @BindView(R.id.jifen_date)
        TextView jifenDate;

        public MViewHolder(View convertView) {
            super(convertView);
            // Must run before bindViewHolder touches the fields; the returned Unbinder is not
            // kept, so the views stay bound for the holder's lifetime.
            ButterKnife.bind(this, convertView);
        }
    }

}
