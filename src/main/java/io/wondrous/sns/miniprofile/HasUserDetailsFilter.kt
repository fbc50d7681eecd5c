/*
 * Predicate passing only mini profiles that carry user details, as UserWithBouncerMapper requires.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsMiniProfile

internal object HasUserDetailsFilter : Function1<SnsMiniProfile, Boolean> {
    override fun invoke(profile: SnsMiniProfile): Boolean {
        return profile.userDetails != null
    }
}
