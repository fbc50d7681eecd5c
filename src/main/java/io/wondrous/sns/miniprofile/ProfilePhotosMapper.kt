/*
 * Extracts the profile image list from a profile, and returns null when no profile is given.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfilePhoto

object ProfilePhotosMapper : Function1<Profile?, MutableList<ProfilePhoto>?> {
    override fun invoke(input: Profile?): MutableList<ProfilePhoto>? {
        val profile = input ?: return null

        return profile.profileImages
    }
}
