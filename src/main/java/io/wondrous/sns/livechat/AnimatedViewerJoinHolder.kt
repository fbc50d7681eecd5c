package io.wondrous.sns.livechat

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.JoinChatMessage
import io.wondrous.sns.ui.adapters.IAdapterCallback
import sns.core.R

/**
 * Join row whose background slides in when a decorated viewer joins; the avatar animation view and
 * the level-list message background are the layout's.
 */
abstract class AnimatedViewerJoinHolder<T : JoinChatMessage>(
    view: View,
    loader: SnsImageLoader,
    callback: IAdapterCallback?
) : DecoratedParticipantViewHolder<T>(view, loader, callback) {

    val avatarAnimationView: LottieAnimationView = view.findViewById(R.id.sns_avatar_animation)

    private val messageBackgroundView: ImageView = view.findViewById(R.id.sns_chat_message_bg)

    private val backgroundPatternView: ImageView = view.findViewById(R.id.sns_chat_message_bg_stars)

    /** The views drawn around a decorated viewer's avatar; hidden until a holder shows them. */
    val avatarDecoratorViewsGroup: View = view.findViewById(R.id.sns_avatar_decorator_group)

    fun setMessageBackgroundViewerLevel(level: Int) {
        messageBackgroundView.drawable?.level = level
    }

    fun setBackgroundPattern(@DrawableRes pattern: Int) {
        backgroundPatternView.setImageResource(pattern)
        backgroundPatternView.visibility = View.VISIBLE
    }

    /** Marks a bouncer's row with the bouncer icon before its text. */
    fun setBouncerTextProperties(msg: T) {
        messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (msg.participant.isBouncer) R.drawable.sns_ic_bouncer_lg else 0, 0, 0, 0
        )
    }

    /** Slides the message background in from the left of the row. */
    fun animateJoin(msg: T) {
        messageBackgroundView.translationX = -itemView.width.toFloat()
        messageBackgroundView.animate().translationX(0f).setDuration(JOIN_ANIMATION_DURATION).start()
    }

    companion object {
        private const val JOIN_ANIMATION_DURATION = 1000L
    }
}
