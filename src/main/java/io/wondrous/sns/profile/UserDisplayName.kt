package io.wondrous.sns.profile

import android.content.Context
import sns.core.R

/**
 * Represent a "user display name" in a profile
 *
 * @param name The user name
 */
data class UserDisplayName(
    val name: String
) : ProfileDisplayName() {

    override fun format(context: Context): CharSequence {
        // The name always goes through the format resource and is never shown bare.
        return context.getString(R.string.sns_broadcast_profile_user_display_name, name)
    }
}
