/*
 * Wraps the user details in a new LiveDataEvent, just like ShowHostAppProfileEvent; the flag is
 * not read here.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.ShowProfileData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails

internal object ShowMiniProfileEvent : (ShowProfileData) -> LiveDataEvent<SnsUserDetails> {
    override fun invoke(it: ShowProfileData) = LiveDataEvent(it.snsUserDetails)
}
