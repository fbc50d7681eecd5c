/*
 * Splits a mini profile into its user and bouncer flag; the !! throws when userDetails is null, so
 * filter with HasUserDetailsFilter first.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUser

internal object UserWithBouncerMapper : Function1<SnsMiniProfile, Pair<SnsUser, Boolean>> {
    override fun invoke(profile: SnsMiniProfile): Pair<SnsUser, Boolean> {
        return profile.userDetails!!.user to profile.isBouncer
    }
}
