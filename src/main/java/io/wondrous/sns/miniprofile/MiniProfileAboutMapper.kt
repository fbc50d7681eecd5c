/*
 * Builds an about model from a profile's first name and live about text.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.Profile

object MiniProfileAboutMapper : Function1<Profile?, MiniProfileAboutModel?> {
    override fun invoke(input: Profile?): MiniProfileAboutModel? {
        // A null profile gives a null model rather than an empty one.
        val profile = input ?: return null

        return MiniProfileAboutModel(profile.firstName, profile.liveAbout)
    }
}
