/* Stand-in for the maker's view toolkit (no registry serves it): written from its callers. */
package liufan.dev.view.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a data source, with one reusable view holder per row view. */
public abstract class LBaseAdapter<T, VH extends LBaseAdapter.ViewHolder> extends BaseAdapter {

    private final Context context;
    private final List<T> data = new ArrayList<>();

    public LBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected abstract VH createViewHolder(ViewGroup parent, int position);

    public abstract void bindViewHolder(VH holder, T data, int position);

    /** Replaces the rows. */
    public void setDataSource(List<T> list) {
        setDataSource(list, true);
    }

    /** Replaces the rows when replace is true, else appends them. */
    public void setDataSource(List<T> list, boolean replace) {
        if (replace) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(parent, position);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        holder.currentPosition = position;
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    public static class ViewHolder {
        final View itemView;
        private final SparseArray<View> views = new SparseArray<>();
        int currentPosition;

        public ViewHolder(View convertView) {
            itemView = convertView;
        }

        public View get(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }

        /** The position this holder was last bound to. */
        public int getCurrentPosition() {
            return currentPosition;
        }
    }
}
