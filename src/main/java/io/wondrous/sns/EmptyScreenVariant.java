/*
 * Enumerates empty-state screens, each pairing a message string, a button string and a drawable
 * resource id, plus a helper that reads the app's display name.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import io.wondrous.sns.core.R;

public enum EmptyScreenVariant {

    MAINTENANCE(R.string.sns_broadcast_maintenance, R.string.sns_empty_state_meet_new_people, R.drawable.sns_img_popcorn),
    NO_CONNECTION(R.string.error_network_msv, R.string.try_again, R.drawable.sns_empty_no_connection),
    UPGRADE_APP(R.string.sns_empty_state_update_app, R.string.sns_empty_state_update_app_action, R.drawable.sns_update_app),
    SUSPENDED(R.string.sns_broadcast_suspended_detail, R.string.sns_empty_state_meet_new_people, R.drawable.sns_ic_bouncer_lg);

    public final int image;
    public final int buttonText;
    public final int emptyViewText;

    /**
     * Arguments come in text, button, image order, the reverse of the field declarations; new
     * constants must follow the parameter order.
     */
    EmptyScreenVariant(@StringRes int emptyViewText, @StringRes int buttonText, @DrawableRes int image) {
        this.image = image;
        this.buttonText = buttonText;
        this.emptyViewText = emptyViewText;
    }

    public static String getAppName(Context context) {
        String appName;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means there is no string resource, so the raw nonLocalizedLabel is used;
        // if that is also null, String.valueOf returns "null".
        if (stringId == 0) {
            appName = String.valueOf(applicationInfo.nonLocalizedLabel);
        } else {
            appName = context.getString(stringId);
        }
        return appName;
    }
}
