/*
 * Shows message-category rows, each with a title, a fixed icon chosen by row position and an
 * unread-count badge. bindViewHolder fills each row from one MsgTypeListBean.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.MsgTypeListBean;

public class MsgListAdapter extends LBaseAdapter<MsgTypeListBean, MsgListAdapter.MViewHolder> {

    public MsgListAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.msg_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, MsgTypeListBean data, int position) {
        // A bean with a null or empty id gets no binding at all, so that row's views keep whatever
        // they last showed.
        String id = data.getId();
        if (!TextUtils.isEmpty(id)) {
            holder.tv_title.setText(data.getType_name());
            // Icons are tied to positions 0 to 3 only; a row at position 4 or later gets no icon
            // request.
            if (position==0) {
                Glide.with(getContext()).load(R.mipmap.newicon1).dontTransform().dontAnimate().error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(holder.img);
            }
            if (position==1) {
                Glide.with(getContext()).load(R.mipmap.newicon2).dontTransform().dontAnimate().error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(holder.img);
            }
            if (position==2) {
                Glide.with(getContext()).load(R.mipmap.newicon3).dontTransform().dontAnimate().error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(holder.img);
            }
            if (position==3) {
                Glide.with(getContext()).load(R.mipmap.newicon4).dontTransform().dontAnimate().error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(holder.img);
            }

            // An empty count hides the badge. Any other value goes through Integer.parseInt, so it
            // must be integer text.
            if (TextUtils.isEmpty(data.getUnread_count())) {
                holder.unRead_count.setVisibility(View.GONE);
            } else {
                holder.unRead_count.setVisibility(View.VISIBLE);
                int unReadCount = Integer.parseInt(data.getUnread_count());
                // Counts above 99 are capped for display: "150" shows "99+" on the wider chang_red
                // background, while "7" shows "7" on circle_red.
                if (unReadCount > 99) {
                    holder.unRead_count.setText("99+");
                    holder.unRead_count.setBackgroundResource(R.drawable.chang_red);
                } else {
                    holder.unRead_count.setBackgroundResource(R.drawable.circle_red);
                    holder.unRead_count.setText(data.getUnread_count());
                }
            }
        }

    }


    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        private final ImageView img;
        private final TextView tv_title;
        private final TextView unRead_count;


        public MViewHolder(View convertView) {
            super(convertView);
            img =(ImageView) get(R.id.img);
            unRead_count = (TextView) get(R.id.unRead_count);
            tv_title = (TextView) get(R.id.tv_title);

        }
    }

}
