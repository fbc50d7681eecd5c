/*
 * Turns the magic menu order from config into a one-shot list of effect menu entries for the
 * streamer.
 */
package io.wondrous.sns.broadcast.settingsMenu

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.streamer.effects.StreamerTouchUpSelectedPreference
import io.wondrous.sns.streamer.settings.StreamerSettingsArgs
import javax.inject.Inject

class StreamerEffectsMenuUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val streamerTouchUpSelectedPreference: StreamerTouchUpSelectedPreference
) {

    /**
     * Each known order key becomes an enabled entry, except touchUp, which follows the stored
     * touch-up preference; unknown keys become a disabled entry with an empty name. An error
     * yields an empty list, and only the first list is emitted, so an order of masks, x gives
     * masks true followed by an empty-named false entry.
     */
    fun getStreamerEffects(): Observable<List<StreamerSettingsArgs>> {
        return configRepository.magicMenuConfig
            .map { magicMenu ->
                magicMenu.getOrder().map { item ->
                    when (item) {
                        "gestures" -> StreamerSettingsArgs("gestures", true)
                        "backgrounds" -> StreamerSettingsArgs("backgrounds", true)
                        "touchUp" -> StreamerSettingsArgs("touchUp", streamerTouchUpSelectedPreference.get())
                        "masks" -> StreamerSettingsArgs("masks", true)
                        else -> StreamerSettingsArgs("", false)
                    }
                }
            }
            .onErrorResumeNext(Observable.just(emptyList()))
            .take(1)
    }
}
