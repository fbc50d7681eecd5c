/*
 * For a profile, follows minExperienceRequired and switches each new value to a
 * ViewerLevelForProfile check, discarding results still pending for the previous value.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.metadata.StreamerProfile

internal class UserViewerLevelSource(private val viewModel: StreamerProfileViewModel) :
    (StreamerProfile) -> ObservableSource<Level> {
    override fun invoke(profile: StreamerProfile) = viewModel.minExperienceRequired
        .switchMap(ViewerLevelForProfile(profile))
}
