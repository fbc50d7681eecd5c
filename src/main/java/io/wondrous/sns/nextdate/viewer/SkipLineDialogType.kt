/*
 * Describes each skip-line dialog as a fixed set of Android resources. Each entry gives a fragment
 * tag and string IDs for the title, message and buttons. Optional slots fall back to NO_RESOURCE,
 * and showCancelBtn turns off the cancel button.
 */
package io.wondrous.sns.nextdate.viewer

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import io.wondrous.sns.core.R

/**
 * Any optional resource an entry leaves out stays NO_RESOURCE, which is -1, so code that reads
 * these values must check for that sentinel before using one as a resource ID.
 */
enum class SkipLineDialogType(
    val tag: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveBtn: Int,
    @StringRes val negativeBtn: Int = SkipLineDialogType.NO_RESOURCE,
    @StringRes val neutralBtn: Int = SkipLineDialogType.NO_RESOURCE,
    @StringRes val hint: Int = SkipLineDialogType.NO_RESOURCE,
    @StyleRes val themeStyle: Int = SkipLineDialogType.NO_RESOURCE,
    @IdRes val requestCodeId: Int = SkipLineDialogType.NO_RESOURCE,
    val showCancelBtn: Boolean = true
) {
    /**
     * This entry shows both a skip button and a keep-waiting negative button, and it sets a hint,
     * a custom theme and a request code ID.
     */
    SKIP_LINE(
        "skip_line_dialog",
        R.string.sns_next_date_viewer_skip_line_dialog_title,
        R.string.sns_next_date_viewer_skip_line_dialog_body,
        R.string.sns_next_date_btn_skip_line,
        R.string.sns_bext_date_btn_keep_waiting,
        requestCodeId = R.id.sns_request_nd_skip_line_dialog,
        hint = R.string.sns_next_date_viewer_skip_line_hint,
        themeStyle = R.style.Sns_ModalDialogTheme_NextDate_SkipLine
    ),
    /**
     * This entry has the same tag and resources as SKIP_LINE except for the updated title, so both
     * share one dialog slot.
     */
    SKIP_LINE_UPDATED(
        "skip_line_dialog",
        R.string.sns_next_date_viewer_skip_line_updated_dialog_title,
        R.string.sns_next_date_viewer_skip_line_dialog_body,
        R.string.sns_next_date_btn_skip_line,
        R.string.sns_bext_date_btn_keep_waiting,
        requestCodeId = R.id.sns_request_nd_skip_line_dialog,
        hint = R.string.sns_next_date_viewer_skip_line_hint,
        themeStyle = R.style.Sns_ModalDialogTheme_NextDate_SkipLine
    ),
    /**
     * This entry puts a leave-line neutral button in place of the keep-waiting negative one, so
     * negativeBtn stays NO_RESOURCE.
     */
    SKIP_OR_LEAVE_LINE(
        "skip_or_leave_line_dialog",
        R.string.sns_next_date_viewer_skip_line_dialog_title,
        R.string.sns_next_date_viewer_skip_line_dialog_body,
        R.string.sns_next_date_btn_skip_line,
        neutralBtn = R.string.sns_next_date_leave_line_btn,
        requestCodeId = R.id.sns_request_nd_skip_line_dialog,
        hint = R.string.sns_next_date_viewer_skip_line_hint,
        themeStyle = R.style.Sns_ModalDialogTheme_NextDate_SkipLine
    ),
    /**
     * This entry matches SKIP_OR_LEAVE_LINE apart from the updated title string.
     */
    SKIP_OR_LEAVE_LINE_UPDATED(
        "skip_or_leave_line_dialog",
        R.string.sns_next_date_viewer_skip_line_updated_dialog_title,
        R.string.sns_next_date_viewer_skip_line_dialog_body,
        R.string.sns_next_date_btn_skip_line,
        neutralBtn = R.string.sns_next_date_leave_line_btn,
        requestCodeId = R.id.sns_request_nd_skip_line_dialog,
        hint = R.string.sns_next_date_viewer_skip_line_hint,
        themeStyle = R.style.Sns_ModalDialogTheme_NextDate_SkipLine
    ),
    /**
     * This entry is a plain notice with a single OK button and no hint, theme or request code, and
     * showCancelBtn is false.
     */
    SKIP_LINE_CANCELED(
        SKIP_CANCELED_DIALOG_TAG,
        R.string.sns_next_date_skip_canceled_dialog_title,
        R.string.sns_next_date_skip_canceled_dialog_body,
        R.string.btn_ok,
        showCancelBtn = false
    );

    companion object {
        const val NO_RESOURCE = -1
    }
}
