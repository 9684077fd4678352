/* Stand-in for the maker's view toolkit (no registry serves it): written from its callers. */
package liufan.dev.view.actbase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

/** Sets the @InjectLayout content view and injects the @InjectSrv services before the subclass goes on. */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        InjectSrvProcessor.process(this);
    }

    public void showLoadingDialog(String message, boolean cancelable, boolean cancelOnTouchOutside) {
        closeLoading();
        loadingDialog = new ProgressDialog(this);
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
}
