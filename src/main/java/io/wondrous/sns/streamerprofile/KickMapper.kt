/*
 * Maps a Unit trigger and the current profile to an Option of the profile's first name, which
 * becomes the kick target's name.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import sns.option.Option
import sns.option.toOption

private object KickMapper : (Unit, StreamerProfile) -> Option<String> {

    override operator fun invoke(unit: Unit, profile: StreamerProfile): Option<String> {
        return profile.firstName.toOption()
    }
}
