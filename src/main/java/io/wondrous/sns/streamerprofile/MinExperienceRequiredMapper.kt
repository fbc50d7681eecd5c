/*
 * Returns the view model's live config stream mapped through MinExperienceRequiredValueMapper, so
 * the emitted value follows each live config emission.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.config.LevelsConfig

private class MinExperienceRequiredMapper(
    private val model: StreamerProfileViewModel
) : (LevelsConfig) -> ObservableSource<Int> {

    override operator fun invoke(
        it: LevelsConfig
    ) = model.liveConfig
            .map(MinExperienceRequiredValueMapper)
}
