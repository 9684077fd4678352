/* Stand-in for the share SDK (no registry serves it): written from its callers. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** Changes the values shared to the platform the user picked. */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
