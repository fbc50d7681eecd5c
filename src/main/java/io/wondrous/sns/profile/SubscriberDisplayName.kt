package io.wondrous.sns.profile

import android.content.Context
import sns.core.R

/**
 * Represent a "subscriber display name" in a profile
 *
 * @param groupName The subscriber group name
 * @param emojis The subscriber emojis for a given [groupName]
 */
data class SubscriberDisplayName(
    val groupName: String,
    val emojis: String?
) : ProfileDisplayName() {

    override fun format(context: Context): CharSequence {
        // Without emojis the bare group name is shown, skipping the format resource. Otherwise
        // emojis is the first format argument and groupName the second.
        return if (emojis == null) {
            groupName
        } else {
            context.getString(R.string.sns_broadcast_profile_subscriber_display_name, emojis, groupName)
        }
    }
}
