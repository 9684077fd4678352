/*
 * Shows article-message rows with a title, a date and an image. The holder's fields come from
 * Butter Knife, and bindViewHolder sends each article image through a ScaledTarget that wraps the
 * row's RoundedImageView.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.imageview.RoundedImageView;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.MsgListBean;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.utils.ScaledTarget;

public class OtherMsgListAdapter extends LBaseAdapter<MsgListBean, OtherMsgListAdapter.MViewHolder> {

    public OtherMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.others_msg_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, MsgListBean data, int position) {
        holder.otherTime.setText(data.getCreate_date());
        holder.otherTitle.setText(data.getArticle_name());
        // A new ScaledTarget is made on every bind, and Glide delivers the bitmap to it rather
        // than into the view directly.
        ScaledTarget t = new ScaledTarget(holder.otherImg);
        // The URL is the App.getImages() prefix plus the article image path; jz shows while
        // loading and bigimg on failure.
        Glide.with(getContext()).load(App.getImages()+data.getArticle_img()).asBitmap().dontTransform().dontAnimate().fitCenter().error(R.mipmap.bigimg).placeholder(R.mipmap.jz).into(  t);
    }
    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {
        /**
         * Package-private so that the generated binder in this package can assign the fields.
         */
        @BindView(R.id.other_title)
        TextView otherTitle;
        @BindView(R.id.other_time)
        TextView otherTime;
        @BindView(R.id.other_img)
        RoundedImageView otherImg;

        public MViewHolder(View convertView) {
            super(convertView);
            // The fields are usable only after this call; the returned Unbinder is not kept.
            ButterKnife.bind(this, convertView);
        }
    }

}
