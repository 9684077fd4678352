/* Stand-in for the maker's view toolkit (no registry serves it): written from its callers. */
package liufan.dev.view.actbase;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/** A fragment with a loading dialog; lazyinitData runs once, when it first becomes visible. */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog loadingDialog;
    private boolean lazyLoaded;

    public abstract void lazyinitData();

    public void showLoadingDialog(String message, boolean cancelable, boolean cancelOnTouchOutside) {
        closeLoading();
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadingDialog.show();
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInit();
    }

    private void lazyInit() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyinitData();
        }
    }
}
