/*
 * Passes only Options that hold user details, so later steps can unwrap them.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails
import sns.option.Option

internal object CustomContentFilter : (Option<SnsUserDetails>) -> Boolean {
    override fun invoke(option: Option<SnsUserDetails>): Boolean = option.isSome()
}
