/*
 * Unwraps user details from an Option. It is meant to follow CustomContentFilter, which lets only
 * present values through.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails
import sns.option.Option

internal object CustomContentDetailsMapper : (Option<SnsUserDetails>) -> SnsUserDetails {
    override fun invoke(it: Option<SnsUserDetails>): SnsUserDetails = it.get()
}
