/*
 * Wraps a mini profile's user details in an option with toOption, so later steps in the profile
 * pipeline work with an Option, not the raw field.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserDetails
import sns.option.Option
import sns.option.toOption

internal object MiniProfileViewModelUserDetailsOptionMapper : (
    SnsMiniProfile
) -> Option<SnsUserDetails> {
    override fun invoke(
        it: SnsMiniProfile
    ): Option<SnsUserDetails> {
        return it.userDetails.toOption()
    }
}
