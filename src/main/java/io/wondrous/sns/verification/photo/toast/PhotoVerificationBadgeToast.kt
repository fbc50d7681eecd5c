/*
 * Shows a themed toast that explains the photo verification badge, and shows only one at a time. A
 * weak reference to the last toast view makes a new call return early while that view still
 * reports itself active, without keeping the view alive after it is gone. The horizontal and
 * vertical offsets come from dimension resources, where 0 means no offset.
 */
package io.wondrous.sns.verification.photo.toast

import android.content.Context
import android.view.Gravity
import androidx.annotation.DimenRes
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.views.SnsSimpleToastView
import io.wondrous.sns.views.SnsSimpleToastView.Companion.isActive
import io.wondrous.sns.views.SnsSimpleToastView.Companion.showToast
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import sns.experimental.SnsInternal
import sns.verification.ui.R

@SnsInternal
object PhotoVerificationBadgeToast {

    // Keeps the last shown toast to prevent multiple instances.
    private var activeToast = WeakReference<SnsSimpleToastView>(null)

    @JvmStatic
    fun showExplanationToast(
        context: Context,
        @DimenRes xOffsetResId: Int = 0,
        @DimenRes yOffsetResId: Int = 0
    ) {
        if (activeToast.get()?.isActive().orFalse()) return

        val theme = SnsFeatureTheme(
            R.attr.snsPhotoVerificationBadgeTheme,
            R.style.Sns_PhotoVerification_ThemeOverlay,
            true
        )
        val styledContext = theme.wrap(context)
        val toastView = SnsSimpleToastView(
            styledContext,
            null,
            R.attr.snsPhotoVerificationBadgeToastStyle,
            R.style.Sns_PhotoVerification_Badge_Toast
        ).apply {
            text = context.getString(R.string.sns_photo_verification_explanation_toast_message)
        }
        toastView.showToast { toast ->
            toast.setGravity(
                Gravity.TOP or Gravity.FILL_HORIZONTAL,
                context.getPixelSize(xOffsetResId),
                context.getPixelSize(yOffsetResId)
            )
        }
        activeToast = WeakReference(toastView)
    }

    private fun Context.getPixelSize(@DimenRes resId: Int): Int {
        // A resource ID of 0 is the default and means no offset, so it becomes 0 pixels instead of
        // being looked up in resources.
        return if (resId != 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            0
        }
    }
}
