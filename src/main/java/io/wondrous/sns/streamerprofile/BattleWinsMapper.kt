/*
 * Emits a streamer's total battle wins only when the battles config allows showing them in the
 * profile, and otherwise emits nothing.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.metadata.StreamerProfile

private class BattleWinsMapper(
    private val model: StreamerProfileViewModel
) : (StreamerProfile) -> ObservableSource<Int> {

    override operator fun invoke(profile: StreamerProfile): ObservableSource<Int> {
        // Missing counts are treated as zero wins.
        val totalBattleWins = profile.counts?.totalBattleWins ?: 0
        return if (totalBattleWins > 0) {
            // Each battles config emission is checked, and the comparison is strict: with a
            // minimum of 5, five wins are dropped and six pass.
            model.configRepository.battlesConfig
                .filter { battlesConfig ->
                    battlesConfig.battlesEnabled
                        && battlesConfig.canShowBattleWinsInStreamerProfile
                        && totalBattleWins > battlesConfig.minimumWinsStreamerProfile
                }
                .map { totalBattleWins }
        } else {
            // Zero wins never subscribe to the battles config.
            Observable.empty()
        }
    }
}
