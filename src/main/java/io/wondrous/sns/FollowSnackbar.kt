/*
 * Shows a long snackbar confirming a follow or unfollow, naming the user by formatted first name
 * and offering an undo button.
 */
package io.wondrous.sns

import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.wondrous.sns.data.model.Profiles
import sns.common.ui.R

internal object FollowSnackbar {
    @JvmStatic
    fun show(view: View, follow: Boolean, firstName: String? = null, undoAction: () -> Unit) {
        val resId = if (follow) {
            R.string.sns_broadcast_now_following
        } else {
            R.string.sns_broadcast_now_unfollowing
        }
        val text = view.context.getString(
            resId,
            Profiles.formatFirstName(firstName)
        )
        val snackBar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        // Tapping undo only runs undoAction, and reverting the follow is left to the caller.
        snackBar.setAction(
            R.string.sns_btn_undo
        ) {
            undoAction()
        }
        snackBar.show()
    }
}
