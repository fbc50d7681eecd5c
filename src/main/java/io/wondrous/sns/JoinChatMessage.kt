package io.wondrous.sns

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatMessageBadge

/**
 * The chat's notice that a viewer joined the broadcast; [messageText] is the notice shown after
 * the viewer's name.
 */
open class JoinChatMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : ScmChatMessage(message, messageText, chatMessageOptions) {

    /** Whether a top gifter's join gets its background pattern and slide-in; the poster sets it from the live config. */
    var isTopGifterDecorationsEnabled = false

    /** Whether a subscriber's join is drawn in the subscriber colours; the poster sets it from the live config. */
    var isSubscriberDecorationEnabled = false

    /** Whether the avatar's shine animation plays for a tier four top gifter; the poster sets it. */
    var avatarAnimationsEnabled = false

    fun showAvatarAnimations() = avatarAnimationsEnabled

    /** The badges drawn after the viewer's name: admin, then the top gifter's tier. */
    val badges: List<SnsChatMessageBadge>
        get() = listOfNotNull(
            if (participant.isAdmin) SnsChatMessageBadge.FromResource(R.drawable.sns_ic_mini_profile_admin) else null,
            if (participant.hasBadgeType("topGifter"))
                SnsChatMessageBadge.FromResource(LiveUtils.getBadgeTierDrawable(participant.getBadgeTier("topGifter")))
            else null
        )
}
