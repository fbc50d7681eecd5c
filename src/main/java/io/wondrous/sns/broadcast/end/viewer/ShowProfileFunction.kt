/*
 * Combines user details and the host-app-profile flag into ShowProfileData; the constructor takes
 * the flag first, then the details.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.ShowProfileData
import io.wondrous.sns.data.model.SnsUserDetails

internal object ShowProfileFunction : (SnsUserDetails, Boolean) -> ShowProfileData {
    override fun invoke(details: SnsUserDetails, showHostAppProfile: Boolean) = ShowProfileData(
        showHostAppProfile, details
    )
}
