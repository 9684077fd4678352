/*
 * Shows returned-receipt rows with a labelled creation date and the receipt image. bindViewHolder
 * loads the image from the server path, or clears the view when there is no path.
 */
package siji.daolema.cn.siji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.bean.OrderFileBean;
import siji.daolema.cn.siji.net.App;

public class OrderFileAdapter extends LBaseAdapter<OrderFileBean, OrderFileAdapter.MViewHolder> {


    public OrderFileAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.order_file_item, null));
    }


    @Override
    public void bindViewHolder(MViewHolder holder, OrderFileBean data, int position) {
        holder.createDate.setText("回单时间: " + data.getCreate_date());
        String url;
        // A null file path is treated as empty, so the equals check below cannot meet null.
        if (data.getOrder_file()==null) {
            url = "";
        } else {
            url = data.getOrder_file();
        }
        // With an empty path no image request is made, and a recycled row's image is cleared.
        if (!url.equals("")) {
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized bitmap on
            // disk, and img is shown if the load fails.
            Glide.with(getContext()).load(App.getImages() +url).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.mipmap.img).into(holder.imageView);
        } else {
            Glide.clear(holder.imageView);
        }
    }
    /**
     * item中各个控件
     */
    class MViewHolder extends ViewHolder {


        /**
         * Package-private and set once in the constructor from the row layout.
         */
        ImageView imageView;
        TextView createDate;

        public MViewHolder(View convertView) {
            super(convertView);
            imageView = (ImageView) get(R.id.image_view);
            createDate = (TextView) get(R.id.create_date);
        }
    }

}
