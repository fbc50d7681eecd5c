/*
 * Shows a top-gifter join row in live chat and plays its entrance animation only once per message.
 * When the holder renders a message, it calls the parent's rendering first. For a
 * TopGifterJoinChatMessage, it either starts the animation or makes the two background images
 * visible. The animation runs in two steps: a banner slides in from the left edge, and then
 * confetti drops in from above. A flag on the message records that the animation has played, so a
 * row that is bound again later shows the finished state.
 */
package io.wondrous.sns.livechat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.TopGifterJoinChatMessage
import io.wondrous.sns.core.R
import io.wondrous.sns.JoinChatMessage
import io.wondrous.sns.chat.ChatViewHolderConfig
import io.wondrous.sns.ui.adapters.IAdapterCallback

class TopGifterJoinHolder<in T : JoinChatMessage>(
    view: View,
    loader: SnsImageLoader,
    callback: IAdapterCallback?
) : ViewerJoinHolder<@UnsafeVariance T>(view, loader, callback) {

    /**
     * Each of the two animation steps lasts 1000 ms, so the whole sequence takes 2000 ms.
     */
    private val VIP_JOIN_ANIMATION_DURATION: Long = 1000

    private val messageBackgroundTopGifterJoin: ImageView? = view.findViewById(R.id.sns_chat_message_vip_join_bg)
    private val messageBackgroundConfettiLargeView: ImageView? = view.findViewById(R.id.sns_chat_message_vip_confetti_large_bg)

    private fun startAnimation() {
        var confettiAnimator: ObjectAnimator? = null
        var vipJoinZoomUpAnimator: ObjectAnimator? = null

        // The banner starts one full system display width to the left. For example, on a display
        // 1080 pixels wide it starts at -1080 and slides to 0.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        messageBackgroundTopGifterJoin?.let {
            val zoomUpPos = -screenWidth
            it.visibility = View.VISIBLE
            it.translationX = zoomUpPos
            vipJoinZoomUpAnimator = ObjectAnimator.ofFloat(it, View.TRANSLATION_X, zoomUpPos, 0f).apply {
                duration = VIP_JOIN_ANIMATION_DURATION
                interpolator = AccelerateDecelerateInterpolator()
            }
        }
        messageBackgroundConfettiLargeView?.let {
            val bitmap: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.sns_ic_bc_confetti_lrg)
            // The confetti view starts one drawable height above its resting place, so it drops
            // down into position.
            val animStartPos = -bitmap!!.intrinsicHeight.toFloat()
            it.visibility = View.VISIBLE
            it.translationY = animStartPos
            confettiAnimator = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, animStartPos, 0f).apply {
                duration = VIP_JOIN_ANIMATION_DURATION
                interpolator = OvershootInterpolator()
            }
        }
        // The animators are played in sequence, so the confetti drop begins only after the banner
        // has finished sliding in.
        if (vipJoinZoomUpAnimator != null && confettiAnimator != null ) {
            AnimatorSet().apply {
                playSequentially(vipJoinZoomUpAnimator, confettiAnimator)
                start()
            }
        }
    }

    override fun setViewerText(msg: T, badges: List<Drawable>, config: ChatViewHolderConfig) {
        super.setViewerText(msg, badges, config)

        // Bouncer styling is added on top of the normal viewer text, and only when the message has
        // a participant who is flagged as a bouncer.
        if (null != msg.participant) {
            if (msg.participant.isBouncer) {
                setBouncerTextProperties(msg)
            }
        }
    }

    override fun renderChatMessage(msg: T) {
        super.renderChatMessage(msg)
        if (msg is TopGifterJoinChatMessage) {
            // The flag is stored on the message and not on the holder, so a recycled holder that
            // receives an already-animated message does not play the animation again.
            if (!msg.hasAnimated) {
                startAnimation()
                msg.hasAnimated = true
            } else {
                messageBackgroundTopGifterJoin?.visibility = View.VISIBLE
                messageBackgroundConfettiLargeView?.visibility = View.VISIBLE
            }
            // The avatar decorator group is shown for every top-gifter join message, whether or
            // not it has animated.
            avatarDecoratorViewsGroup.visibility = View.VISIBLE
        }
    }
}
