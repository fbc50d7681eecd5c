/*
 * When updating the notifications control fails, this mapper yields the profile's current
 * isFollowing flag as the value to show.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

private object NotificationsControlUpdateErrorMapper : (Throwable, StreamerProfile) -> Boolean {

    override operator fun invoke(e: Throwable, profile: StreamerProfile) = profile.isFollowing
}
