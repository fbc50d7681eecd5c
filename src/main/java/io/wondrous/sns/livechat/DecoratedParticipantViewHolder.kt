package io.wondrous.sns.livechat

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.ScmChatMessage
import io.wondrous.sns.chat.ChatViewHolderConfig
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatHighlightType
import io.wondrous.sns.ui.adapters.IAdapterCallback
import io.wondrous.sns.util.extensions.getColor
import sns.core.R
import sns.live.subs.data.SubsChatColor

/**
 * A participant's chat row with the decorations of its sender: boss of the week, top gifter,
 * subscriber colours and chat highlight. Rendered with the holder's [config].
 */
abstract class DecoratedParticipantViewHolder<T : ScmChatMessage>(
    view: View,
    val imageLoader: SnsImageLoader,
    val callback: IAdapterCallback?
) : ChatHolder<T>(view) {

    /** The colours a row's message and sender name are drawn in. */
    data class TextColors(@ColorInt val messageColor: Int, @ColorInt val nameColor: Int)

    val messageView: TextView = view.findViewById(R.id.message)

    var config: ChatViewHolderConfig = ChatViewHolderConfig(null, null, false)

    override fun renderChatMessage(message: T) {
        renderChatMessage(message, config)
    }

    open fun renderChatMessage(msg: T, config: ChatViewHolderConfig) {
        decorateChatHighlight(ChatHighlightType.NONE)
        setMessageBackgroundColors(null)
        if (msg.getBotwRank() != BotwRank.NONE) {
            decorateBossOfTheWeek(msg, config)
        }
    }

    open fun decorateChatHighlight(type: ChatHighlightType) {
    }

    open fun setSubscriberBackgroundColors(chatColor: SubsChatColor) {
    }

    /** Fills the row behind the message with a gradient of [colors]; null clears it. */
    fun setMessageBackgroundColors(colors: IntArray?) {
        itemView.background = colors?.let { GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, it) }
    }

    open fun decorateBossOfTheWeek(msg: T, config: ChatViewHolderConfig) {
    }

    open fun decorateTierFourTopGifter(msg: T, config: ChatViewHolderConfig) {
    }

    open fun decorateTopGifter(msg: T) {
    }

    open fun isSubscriberTextColors(msg: T): Boolean = config.subsChatColor != null

    open fun getTextColors(msg: T, config: ChatViewHolderConfig): TextColors =
        TextColors(getColor(msg.messageTextColor), getColor(msg.nameColor))
}
