/*
 * Emits the profile's current level at most once, or completes empty as soon as any filter in the
 * chain rejects it.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.metadata.StreamerProfile

internal class ViewerLevelForProfile(private val profile: StreamerProfile) : (Int) -> ObservableSource<Level> {
    override fun invoke(it: Int): ObservableSource<Level> = Observable.just(profile)
        .filter(StreamerProfileFilter)
        .map(ProfileToUserLevelMapper)
        .filter(UserLevelIndexFilter(it))
        .map(UserLevel::currentLevel)
        .filter(LevelFilter)
}
