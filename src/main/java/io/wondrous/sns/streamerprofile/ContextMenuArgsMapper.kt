/*
 * Reduces a profile to its first name, formatted by Profiles, paired with the profile's
 * isFollowing flag.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.metadata.StreamerProfile

private object ContextMenuArgsMapper : (StreamerProfile) -> Pair<String, Boolean> {

    override operator fun invoke(
        it: StreamerProfile
    ) = Profiles.formatFirstName(it.firstName) to it.isFollowing
}
