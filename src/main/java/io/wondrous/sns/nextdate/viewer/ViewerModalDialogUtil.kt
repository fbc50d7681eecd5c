/*
 * Builds an unshown themed modal that asks a viewer to keep waiting or leave the line, and returns
 * it for the caller to display. Keep waiting is the positive button and leave line the neutral
 * one, so the caller tells the choices apart by button type.
 */
package io.wondrous.sns.nextdate.viewer

import android.app.Activity
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.fragment.SnsModalDialogFragment
import io.wondrous.sns.util.SnsThemeHelper
import sns.core.R

class ViewerModalDialogUtil {

    companion object {

        fun buildLeaveLineDialog(activity: Activity): SnsModalDialogFragment {
            val builder = ModalBuilder(activity)
            builder.setTitle(activity.getString(R.string.sns_next_date_end_dialog_title))
            builder.setMessage(activity.getString(R.string.sns_next_date_viewer_leave_queue_dialog_body))
            builder.setPositiveBtn(activity.getString(R.string.sns_next_date_keep_waiting_btn))
            builder.setNeutralBtn(activity.getString(R.string.sns_next_date_leave_line_btn))
            // The style is resolved from the snsModalDialogTheme attribute of the builder's
            // context, so it follows whatever theme that context carries.
            builder.setThemeStyle(
                SnsThemeHelper.resolveTypedValue(
                    builder.context,
                    sns.common.ui.R.attr.snsModalDialogTheme
                ).resourceId
            )
            builder.setShowCancelBtn(true)

            return builder.build()
        }
    }
}
