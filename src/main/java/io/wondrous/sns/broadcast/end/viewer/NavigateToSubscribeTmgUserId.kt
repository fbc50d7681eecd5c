/*
 * Returns the profile's tmgUserId; the leading Unit trigger value is ignored.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsUserDetails

internal object NavigateToSubscribeTmgUserId : (Unit, SnsUserDetails) -> String {
    override fun invoke(t1: Unit, profile: SnsUserDetails): String = profile.tmgUserId
}
