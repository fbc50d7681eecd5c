/*
 * Maps an enabled flag to a stream of the minimum viewer experience points taken from each live
 * config.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.ObservableSource

internal class ExperienceRequiredConfigMapper(
    private val model: MiniProfileViewModel
): (Boolean) -> ObservableSource<Int> {

    override fun invoke(enabled: Boolean): ObservableSource<Int> =
        model.configRepository.liveConfig.map {
            it.minViewerExperiencePointsShow
        }
}
