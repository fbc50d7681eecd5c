/*
 * Builds styled SnsSimpleToastView toasts for a sent chat message or a sent photo like, and shows
 * them through SnsSimpleToastView.showToast. Each method styles the view from theme attributes,
 * sets the text, then positions the toast inside the showToast callback. Offsets are given as
 * dimension resource ids and are turned into pixels only when the toast is shown.
 */
package io.wondrous.sns.chat.view

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import androidx.annotation.DimenRes
import io.wondrous.sns.views.SnsSimpleToastView

object SnsChatToast {

    /**
     * Resources.ID_NULL (0) means "no offset" and yields 0 px; looking up an unset id would
     * instead throw Resources.NotFoundException.
     */
    private fun Context.getPixelSize(@DimenRes resId: Int) =
            if (resId != Resources.ID_NULL) resources.getDimensionPixelSize(resId) else 0

    /**
     * With every default, the sent text appears bottom-centred, e.g. ID_NULL offsets become x = 0
     * and y = 0 px.
     */
    @JvmStatic
    fun showChatSent(
            context: Context,
            text: String = context.getString(sns.chat.view.R.string.sns_chat_sent2),
            gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            @DimenRes xOffsetResId: Int = Resources.ID_NULL,
            @DimenRes yOffsetResId: Int = Resources.ID_NULL
    ) {
        val toast = SnsSimpleToastView(context, attrs = null, defStyleAttr = sns.chat.view.R.attr.snsChatSentToastStyle,
                defStyleRes = sns.chat.view.R.style.SnsChat_ToastStyle)
                .setText(text)
        // The lambda's argument is the toast being shown; gravity and pixel offsets are applied to
        // it there.
        SnsSimpleToastView.showToast(toast) {
            it.setGravity(gravity, context.getPixelSize(xOffsetResId), context.getPixelSize(yOffsetResId))
        }
    }

    /**
     * Like showChatSent, but with like styling and with fixed text and bottom-centre gravity; only
     * the offsets can be changed.
     */
    @JvmStatic
    fun showPhotoLikeSent(
            context: Context,
            @DimenRes xOffsetResId: Int = Resources.ID_NULL,
            @DimenRes yOffsetResId: Int = Resources.ID_NULL

    ) {
        val toast = SnsSimpleToastView(context, attrs = null, defStyleAttr = sns.like.res.R.attr.snsLikeToastStyle,
                defStyleRes = sns.like.res.R.style.SnsLike_ToastStyle)
                .setText(sns.common.ui.R.string.sns_like_sent2)
        SnsSimpleToastView.showToast(toast) {
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, context.getPixelSize(xOffsetResId), context.getPixelSize(yOffsetResId))
        }
    }
}
