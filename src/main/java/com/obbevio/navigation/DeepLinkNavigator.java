/*
 * Opens a deep link by starting HomeActivity with the link's URI as ACTION_VIEW data.
 */
package com.obbevio.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obbevio.home.HomeActivity;
import com.obbevio.navigation.deeplink.DeepLink;

public class DeepLinkNavigator {

    public final Context context;

    public DeepLinkNavigator(Context context) {
        this.context = context;
    }

    public void openDeepLink(DeepLink link) {
        Uri deepLinkUri = link.toUri();
        // A non-Activity context has no task to launch into, so Android requires NEW_TASK in that
        // case.
        int activityLaunchFlag = context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK;

        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity, bringing it to the top instead
        // of stacking another copy.
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | activityLaunchFlag;
        context.startActivity(HomeActivity.createIntent(context)
                .setAction(Intent.ACTION_VIEW)
                .setFlags(flags)
                .setData(deepLinkUri));
    }
}
