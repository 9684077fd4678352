/*
 * Builds, on first use, a vertical centred layout of an image and a text inside the host's root
 * view, then toggles its visibility. Every public method goes through the lazy emptyView(), so img
 * and text exist before they are touched. One instance wraps either an activity or a fragment, and
 * whichever field is set decides which root is used.
 */
package siji.daolema.cn.siji.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An image and a text shown over the screen's content: the activity's content view, or the
 * fragment's root view.
 */
public class EmptyViewUtils {

    private Activity activity;
    private Fragment fragment;
    private LinearLayout emptyView;
    private ImageView img;
    private TextView text;

    public EmptyViewUtils(Activity activity) {
        this.activity = activity;
    }

    public EmptyViewUtils(Fragment fragment) {
        this.fragment = fragment;
    }

    private LinearLayout emptyView() {
        if (emptyView == null) {
            // The activity is checked first. For a fragment, the first call must come after its
            // view has been created, because the root is taken from getView().
            ViewGroup root = (ViewGroup) (activity != null ? activity.findViewById(android.R.id.content) : fragment.getView());
            emptyView = new LinearLayout(root.getContext());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            img = new ImageView(root.getContext());
            text = new TextView(root.getContext());
            text.setGravity(Gravity.CENTER);
            emptyView.addView(img);
            emptyView.addView(text);
            // Starts hidden, so setting the image or text alone does not show anything; show()
            // must still be called.
            emptyView.setVisibility(View.GONE);
            root.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    public void setEmptyImg(int resId) {
        emptyView();
        img.setImageResource(resId);
    }

    public void setEmptyText(String s) {
        emptyView();
        text.setText(s);
    }

    public void show() {
        emptyView().setVisibility(View.VISIBLE);
    }

    public void hide() {
        emptyView().setVisibility(View.GONE);
    }
}
