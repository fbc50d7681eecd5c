/*
 * Lists the nearby failure cases, each paired with string resources for a dialog's title, message
 * and buttons.
 */
package io.wondrous.sns.nextdate.datenight.nearby

import androidx.annotation.StringRes
import io.wondrous.sns.core.R

/**
 * negativeBtn defaults to NO_RESOURCE, which is -1 and not a valid resource id, so callers must
 * compare against it before loading the string.
 */
enum class NearbyErrorType(@StringRes val title: Int, @StringRes val message: Int, @StringRes val positiveBtn: Int, @StringRes val negativeBtn: Int = NearbyErrorType.NO_RESOURCE) {

    /**
     * The two permission cases differ in their action: this one offers to show permissions, while
     * the denied case offers a settings button.
     */
    NOT_OPTED_IN(
            title = R.string.sns_date_night_nearby_permissions_dialog_title,
            message = R.string.sns_date_night_nearby_permissions_dialog_message,
            positiveBtn = R.string.sns_date_night_nearby_permissions_dialog_show_permissions_btn,
            negativeBtn = R.string.sns_cancel
    ),
    NOT_OPTED_IN_DENIED(
            title = R.string.sns_date_night_denied_nearby_permission_dialog_title,
            message = R.string.sns_date_night_denied_nearby_permission_dialog_message,
            positiveBtn = R.string.sns_date_night_denied_nearby_permission_dialog_settings_btn,
            negativeBtn = R.string.sns_cancel
    ),
    /**
     * The quota and network cases give only an OK button, so their negativeBtn is NO_RESOURCE.
     */
    APP_QUOTA_LIMIT_REACHED(
            title = R.string.sns_date_night_nearby_limit_reached_error_title,
            message = R.string.sns_date_night_nearby_limit_reached_error_message,
            positiveBtn = R.string.btn_ok
    ),
    NETWORK_ERROR(
            title = R.string.sns_date_night_nearby_network_error_title,
            message = R.string.sns_date_night_nearby_network_error_message,
            positiveBtn = R.string.btn_ok
    );

    companion object {
        /**
         * Declared const so the enum constructor can use it as a default argument.
         */
        const val NO_RESOURCE = -1
    }
}
