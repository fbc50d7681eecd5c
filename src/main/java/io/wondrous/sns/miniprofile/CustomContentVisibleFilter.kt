/*
 * Same presence test as CustomContentFilter: true only when the Option holds user details.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails
import sns.option.Option

internal object CustomContentVisibleFilter : (Option<SnsUserDetails>) -> Boolean {
    override fun invoke(option: Option<SnsUserDetails>): Boolean = option.isSome()
}
