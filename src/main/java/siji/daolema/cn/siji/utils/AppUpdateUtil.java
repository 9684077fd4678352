/*
 * Checks for a newer build: a background thread posts to the given address and reads the JSON
 * answer, then the UI thread compares its version_code with the installed one and either offers a
 * download dialog or, when asked to, shows a toast. The activity serves both for the hop back to
 * the UI thread and as the dialog's host.
 */
package siji.daolema.cn.siji.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import siji.daolema.cn.siji.net.App;

/**
 * 检查更新：向服务器询问最新版本，比本应用的 versionCode 新时提示下载
 */
public class AppUpdateUtil {

    private String url;
    private Activity activity;
    private boolean showToast;

    public AppUpdateUtil(String url, Activity activity, boolean showToast) {
        this.url = url;
        this.activity = activity;
        this.showToast = showToast;
    }

    public void checkUpdate() {
        // The network call runs off the main thread, where Android forbids it; only onVersion
        // touches the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonObject data = getVersion();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onVersion(data);
                    }
                });
            }
        }).start();
    }

    /** The server's newest version, null when the request fails. */
    private JsonObject getVersion() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Opening and closing the output stream sends the POST with an empty body before the
            // response is read.
            conn.getOutputStream().close();
            Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
            JsonObject ret = JsonParser.parseReader(in).getAsJsonObject();
            in.close();
            conn.disconnect();
            // Only the data object of a successful answer is returned; any failure, including a
            // missing success key or a body that is not JSON, lands in the catch and yields null.
            return ret.get("success").getAsBoolean() ? ret.getAsJsonObject("data") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void onVersion(JsonObject data) {
        // Stays 0 if the package lookup fails, so any positive server version_code then brings up
        // the dialog.
        int versionCode = 0;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // For example, a server version_code of 12 against an installed 11 shows the dialog; 11
        // against 11 does not.
        if (data != null && data.get("version_code").getAsInt() > versionCode) {
            // download_url is appended to getServer(), which already ends in a slash, so a value
            // like apk/app.apk becomes a full address.
            final String downloadUrl = App.getServer() + data.get("download_url").getAsString();
            new AlertDialog.Builder(activity).setTitle("发现新版本")
                    .setMessage("新版本：" + data.get("version_name").getAsString() + "，是否下载？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                        }
                    })
                    .setNegativeButton("取消", null).show();
        } else if (showToast) {
            // With showToast false, a failed or up-to-date check stays silent; otherwise null data
            // reports failure and anything else says the app is current.
            ToastUtils.s(data == null ? "检查更新失败" : "已是最新版本");
        }
    }
}
