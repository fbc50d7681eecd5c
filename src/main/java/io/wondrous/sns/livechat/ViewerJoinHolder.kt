/*
 * Renders a viewer-join chat row as one styled text in the message view, made of the participant
 * name, inline badge images and the join message. renderChatMessage hides the subscriber badge,
 * clears the shared badge list and bumps a bind counter. It then adds resource and attribute
 * badges at once, loads the subscriber badge into its own ImageView, and requests bitmaps for
 * other URL badges. Each bitmap callback appends to the same list and rebuilds the text only while
 * the counter still matches, so results from an earlier bind are dropped after rebinding.
 * Decoration overrides adjust the highlight, background level, pattern and avatar animation on top
 * of the parent's.
 */
package io.wondrous.sns.livechat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.JoinChatMessage
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.chat.ChatViewHolderConfig
import io.wondrous.sns.data.model.ChatHighlightType
import io.wondrous.sns.data.model.SnsChatMessageBadge
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.ui.adapters.IAdapterCallback
import io.wondrous.sns.util.BadgeSpan
import io.wondrous.sns.util.StyledTextBuilder
import io.wondrous.sns.util.extensions.context
import io.wondrous.sns.util.extensions.getColor
import io.wondrous.sns.util.extensions.getDrawable
import sns.core.R
import sns.live.subs.data.SubsChatColor

open class ViewerJoinHolder<T : JoinChatMessage>(
    view: View,
    loader: SnsImageLoader,
    callback: IAdapterCallback?
) : AnimatedViewerJoinHolder<T>(view, loader, callback) {

    private val subscriberBadgeView: ImageView = view.findViewById(R.id.sub_badge)
    /**
     * Shared by the synchronous badges and the async bitmap callbacks; it is cleared on each
     * render, and every text rebuild reads the whole list.
     */
    private val badgeDrawableList: MutableList<Drawable> = ArrayList()
    /**
     * Incremented once per render; each async callback compares the value it captured at request
     * time against this.
     */
    private var bindGeneration = 0

    /**
     * Every inline badge is given this height.
     */
    private val badgeHeight: Int =
        itemView.context.resources.getDimensionPixelSize(R.dimen.sns_participant_chat_height)

    /**
     * Puts a BadgeSpan over a single placeholder character, so the drawable sits inline in the
     * text.
     */
    private fun createSpannableForDrawable(badge: Drawable): SpannableString {
        val spannable = SpannableString("_")
        val badgeSpan = BadgeSpan(badge)
        spannable.setSpan(badgeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun decorateChatHighlight(type: ChatHighlightType) {
        // The incoming type is ignored and NONE is always passed, so join rows get no highlight
        // from the parent.
        super.decorateChatHighlight(ChatHighlightType.NONE)
    }

    override fun setSubscriberBackgroundColors(chatColor: SubsChatColor) {
        super.setSubscriberBackgroundColors(chatColor)
        // Runs after the parent, so these surface and transparent colors are the ones left on the
        // message background.
        setMessageBackgroundColors(
            intArrayOf(chatColor.colorSurface, Color.TRANSPARENT)
        )
    }

    /**
     * Builds name, then a space and a badge for each drawable, then a space and the message, e.g.
     * two badges give "name b1 b2 message". requireNotNull throws if the name or the message is
     * null.
     */
    open fun setViewerText(msg: T, badges: List<Drawable>, config: ChatViewHolderConfig) {
        val username = requireNotNull(msg.participant.fullName)
        val message = requireNotNull(msg.message)
        val messageTextColors = getTextColors(msg, config)
        val nameColor = messageTextColors.nameColor
        val messageColor = messageTextColors.messageColor
        val view = messageView
        val builder = StyledTextBuilder()
        builder.openSpan(ForegroundColorSpan(nameColor))
        builder.append(username)
        builder.closeSpan()
        for (badge in badges) {
            builder.append(" ")
            // Square badges become badgeHeight on both sides; others keep their intrinsic width
            // but take badgeHeight as height, e.g. 120x40 becomes 120 by badgeHeight.
            badge.setBounds(
                0, 0,
                if (badge.intrinsicWidth == badge.intrinsicHeight) badgeHeight else badge.intrinsicWidth,
                badgeHeight
            )
            builder.spannableBuilder.append(
                createSpannableForDrawable(badge)
            )
        }
        builder.append(" ")
        builder.openSpan(ForegroundColorSpan(messageColor))
        builder.append(message)
        builder.closeSpan()
        view.text = builder.build()
    }

    override fun decorateBossOfTheWeek(msg: T, config: ChatViewHolderConfig) {
        super.decorateBossOfTheWeek(msg, config)
        avatarAnimationView.visibility = View.GONE
    }

    override fun decorateTierFourTopGifter(msg: T, config: ChatViewHolderConfig) {
        super.decorateTierFourTopGifter(msg, config)
        // Visibility and the sparkle animation both follow showAvatarAnimations.
        avatarAnimationView.visibility = if (msg.showAvatarAnimations()) View.VISIBLE else View.GONE
        if (msg.showAvatarAnimations()) {
            avatarAnimationView.setAnimation(R.raw.sns_boss_vip_avatar_shine_sparkle)
        }

        // The diamonds level, pattern and join animation apply only when top gifter decorations
        // are enabled.
        if (msg.isTopGifterDecorationsEnabled) {
            setMessageBackgroundViewerLevel(DRAWABLE_LEVEL_DIAMONDS)
            setBackgroundPattern(R.drawable.sns_ic_bc_diamonds_lrg)
            animateJoin(msg)
        }
    }

    override fun decorateTopGifter(msg: T) {
        super.decorateTopGifter(msg)
        if (msg.isTopGifterDecorationsEnabled) {
            setMessageBackgroundViewerLevel(DRAWABLE_LEVEL_CONFETTI)
            setBackgroundPattern(R.drawable.sns_ic_bc_confetti_lrg)
            animateJoin(msg)
        }
    }

    /**
     * Builds TextColors from the message color and the name color, in that order.
     */
    override fun getTextColors(msg: T, config: ChatViewHolderConfig): DecoratedParticipantViewHolder.TextColors {
        // battle mode keeps the default colors instead of the subscriber ones
        if (config.broadcastMode is BroadcastMode.Battle) {
            return super.getTextColors(msg, config)
        }
        // Null unless subscriber decoration is enabled and the participant is a subscriber; then
        // both the message and name colors fall back to the message's own color resources.
        val subsChatColor = config.subsChatColor.takeIf {
            msg.isSubscriberDecorationEnabled && msg.participant.isSubscriber
        }
        return DecoratedParticipantViewHolder.TextColors(
            when {
                subsChatColor != null -> subsChatColor.colorOnSurface
                else -> getColor(msg.messageTextColor)
            },
            when {
                // The name takes the subscriber color only if isSubscriberTextColors also holds;
                // the message color needs just the non-null subscriber color.
                subsChatColor != null && isSubscriberTextColors(msg) -> subsChatColor.colorOnSurface
                else -> getColor(msg.nameColor)
            }
        )
    }

    @CallSuper
    override fun renderChatMessage(msg: T, config: ChatViewHolderConfig) {
        super.renderChatMessage(msg, config)
        // The holder is reused across messages, so state from the previous bind is reset before
        // badges are collected.
        subscriberBadgeView.visibility = View.GONE
        badgeDrawableList.clear()
        // Captured here so callbacks started by this render can tell whether a newer render has
        // happened since.
        val generation = ++bindGeneration
        msg.badges.forEach { badge ->
            when (badge) {
                is SnsChatMessageBadge.FromResource -> {
                    getDrawable(badge.icon)?.let { badgeDrawableList.add(it) }
                }
                is SnsChatMessageBadge.FromAttr -> {
                    getDrawable(
                        context
                            .resolveAttribute(badge.iconAttr, R.drawable.sns_ic_mini_profile_admin)
                    )?.let { badgeDrawableList.add(it) }
                }
                is SnsChatMessageBadge.FromUrl -> {
                    when (badge) {
                        is SnsChatMessageBadge.FromUrl.Subscriber -> {
                            // The subscriber badge is shown in its own ImageView, not inline in
                            // the text.
                            subscriberBadgeView.visibility = View.VISIBLE
                            imageLoader.loadImage(badge.url, subscriberBadgeView)
                        }
                        is SnsChatMessageBadge.FromUrl.Rsvp -> {
                            // RSVP badges are requested only when the config enables them.
                            if (config.isRsvpBadgeEnabled) {
                                imageLoader.getBitmapAsync(badge.url) { bitmap ->
                                    if (generation == bindGeneration) onBadgeBitmapLoaded(
                                        this,
                                        msg,
                                        config,
                                        bitmap
                                    )
                                }
                            }
                        }
                        else -> {
                            imageLoader.getBitmapAsync(badge.url) { bitmap ->
                                if (generation == bindGeneration) onBadgeBitmapLoaded(
                                    this,
                                    msg,
                                    config,
                                    bitmap
                                )
                            }
                        }
                    }
                }
            }
        }
        // The first text holds only the synchronous badges; URL bitmaps are added later by
        // onBadgeBitmapLoaded.
        setViewerText(msg, badgeDrawableList, config)
    }

    companion object {
        /**
         * Levels passed to setMessageBackgroundViewerLevel by the top gifter decorations.
         */
        private const val DRAWABLE_LEVEL_CONFETTI = 1
        private const val DRAWABLE_LEVEL_DIAMONDS = 2

        /**
         * Each arriving bitmap is appended and triggers a full text rebuild, so URL badges appear
         * in arrival order after the synchronous ones.
         */
        private fun <T : JoinChatMessage> onBadgeBitmapLoaded(
            holder: ViewerJoinHolder<T>,
            msg: T,
            config: ChatViewHolderConfig,
            bitmap: Bitmap?
        ) {
            holder.badgeDrawableList.add(BitmapDrawable(holder.itemView.resources, bitmap))
            holder.setViewerText(msg, holder.badgeDrawableList, config)
        }
    }
}
