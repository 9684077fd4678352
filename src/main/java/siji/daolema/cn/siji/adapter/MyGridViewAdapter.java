/*
 * Shows grade options in a grid and highlights at most one cell. setSelection stores the chosen
 * position and rebinds the grid, and bindViewHolder colours each cell by comparing its position
 * with that stored value.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.GridViewBean;

public class MyGridViewAdapter extends LBaseAdapter<GridViewBean, MyGridViewAdapter.MViewHolder> {


    /**
     * -1 matches no position, because positions start at 0, so no cell is highlighted until
     * setSelection is called.
     */
    private int currentSelection = -1;

    public MyGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.graidview_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, GridViewBean data, int position) {
        holder.tv_content.setText(data.getAccount_grade());
        // Both branches set the background and the text colour, so a recycled cell never keeps an
        // old highlight.
        if(currentSelection==position){
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_blue_five);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        }else{
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_gray);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }

    /**
     * notifyDataSetChanged rebinds the visible cells, so the old cell reverts and the new one
     * lights up; passing -1 clears the highlight.
     */
    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }

    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        private final TextView tv_content;

        public MViewHolder(View convertView) {
            super(convertView);
            tv_content = (TextView) get(R.id.tv_content);
        }
    }

}
