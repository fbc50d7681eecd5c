package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.profile.ProfileDisplayName
import io.wondrous.sns.profile.SubscriberDisplayName
import io.wondrous.sns.profile.UserDisplayName
import sns.live.subs.data.SubscriberSettings
import sns.option.Option
import sns.option.toOption

/**
 * How a streamer's name is shown to a subscriber: the subscriber group name and its emojis from
 * the viewer's subscriber settings.
 */
class DisplayNameConfig(settings: SubscriberSettings) {

    val groupName: String? = settings.groupName

    val emojis: String? = settings.emojis
}

/**
 * The profile's own display name; empty when the profile has none.
 */
internal fun createProfileDisplayName(profile: SnsUserDetails): Option<ProfileDisplayName> =
    profile.displayName?.let { UserDisplayName(it) }.toOption()

/**
 * The subscriber display name the config gives; empty without a config or a group name.
 */
internal fun createProfileDisplayName(
    profile: SnsUserDetails,
    config: Option<DisplayNameConfig>
): Option<ProfileDisplayName> =
    config.flatMap { displayNameConfig ->
        displayNameConfig.groupName
            ?.let { SubscriberDisplayName(it, displayNameConfig.emojis) }
            .toOption<ProfileDisplayName>()
    }
