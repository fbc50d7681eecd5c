package io.wondrous.sns.miniprofile

import io.wondrous.sns.profile.SubscriberDisplayName
import sns.live.subs.data.SubscriberSettings

/**
 * The subscriber display name these settings give; null without a group name.
 */
internal val SubscriberSettings.displayName: SubscriberDisplayName?
    get() = groupName?.let { SubscriberDisplayName(it, emojis) }
