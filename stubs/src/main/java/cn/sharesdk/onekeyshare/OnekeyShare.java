/* Stand-in for the share SDK (no registry serves it): written from its callers. */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Lets the user pick a platform, builds its ShareParams from the values set, runs the customize
 * callback and hands the title and text to Android's share (ACTION_SEND). Nothing is fetched.
 */
public class OnekeyShare {

    private static final String[] LABELS = {"微信好友", "微信朋友圈", "新浪微博", "QQ"};
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private ShareContentCustomizeCallback callback;

    /** No sign-in happens here, so there is nothing to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The comment and the site are shown on the platforms' own pages only; Android's share has no place for them. */
    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        final Platform[] platforms = {new Wechat(), new WechatMoments(), new SinaWeibo(), new QQ()};
        new AlertDialog.Builder(context).setTitle("分享到").setItems(LABELS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(title);
                sp.setTitleUrl(titleUrl);
                sp.setText(text);
                sp.setImageUrl(imageUrl);
                sp.setUrl(url);
                if (callback != null) {
                    callback.onShare(platforms[which], sp);
                }
                // Only the title and text reach Android's share sheet in this stub; the image and
                // links set above are dropped, whereas the share SDK sends them to the chosen
                // platform.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, sp.getTitle());
                send.putExtra(Intent.EXTRA_TEXT, sp.getText());
                context.startActivity(send);
            }
        }).show();
    }
}
