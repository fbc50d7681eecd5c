/*
 * Turns a photo-view trigger and the current profile into an Option holding the profile's typed
 * user id, built from its tmgUserId field.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.metadata.StreamerProfile
import sns.option.Option
import sns.option.toOption

private object AttemptToViewPhotoMapper : (Unit, StreamerProfile) -> Option<TmgUserId> {

    override operator fun invoke(unit: Unit, profile: StreamerProfile) = TmgUserId.toTmgUserId(profile.tmgUserId).toOption()
}
