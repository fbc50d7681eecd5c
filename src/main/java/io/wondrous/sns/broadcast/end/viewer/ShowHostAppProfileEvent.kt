/*
 * Wraps the user details from ShowProfileData in a new LiveDataEvent; the showHostAppProfile flag
 * is not read here.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.ShowProfileData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails

internal object ShowHostAppProfileEvent : (ShowProfileData) -> LiveDataEvent<SnsUserDetails> {
    override fun invoke(it: ShowProfileData) = LiveDataEvent(it.snsUserDetails)
}
