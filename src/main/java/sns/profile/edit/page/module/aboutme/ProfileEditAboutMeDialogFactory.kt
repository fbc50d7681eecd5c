/*
 * Shows the about-me editing errors as dialogs. Each public method passes a block to the inherited
 * showDialog that sets a title, a message and one okay button with no click listener. The context
 * and lifecycle owner go straight to the superclass.
 */
package sns.profile.edit.page.module.aboutme

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import io.wondrous.sns.theme.material.SnsMaterialDialogObserver

import sns.profile.edit.page.R
import sns.common.ui.R as SnsCommonUiR

class ProfileEditAboutMeDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : SnsMaterialDialogObserver(context, lifecycleOwner) {

    /**
     * Covers failures other than rejected content, under the shared please-try-again title.
     */
    fun showGenericError() = showDialog {
        setTitle(R.string.sns_profile_edit_error_please_try_again)
        setMessage(R.string.sns_profile_edit_about_error_generic)
        setPositiveButton(SnsCommonUiR.string.sns_btn_okay, null)
    }

    fun showInappropriateError() = showDialog {
        setTitle(R.string.sns_profile_edit_about_inappropriate_title)
        setMessage(R.string.sns_profile_edit_about_inappropriate_desc)
        setPositiveButton(SnsCommonUiR.string.sns_btn_okay, null)
    }
}
