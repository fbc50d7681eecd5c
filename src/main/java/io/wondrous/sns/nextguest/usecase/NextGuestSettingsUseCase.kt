/*
 * Produces the host's effective next-guest settings by starting from the config's host settings
 * and overriding round time and repeats with the user's stored choices where those are set. Stored
 * choices for a feature the config disables are cleared first, so that emission and any later
 * re-enable fall back to the config's own values.
 */
package io.wondrous.sns.nextguest.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference
import javax.inject.Inject

internal class NextGuestSettingsUseCase @Inject constructor(
  private val configRepository: ConfigRepository,
  private val settingsPreference: NextGuestSettingsPreference
) {
  fun execute(): Observable<NextGuestHostSettings> {
    return configRepository.nextGuestConfig
      .map(NextGuestConfig::hostSettings)
      .doOnNext {
        if (!it.roundTimeEnabled) {
          settingsPreference.clearRoundTimePreference()
        }
        if (!it.allowRepeatsEnabled) {
          settingsPreference.clearAllowRepeatsPreference()
        }
      }
      .map {
        // The preference is read on each config emission, so a stored change only shows up with
        // the next config update.
        val userSettings = settingsPreference.get()
        it.copy(
          roundTimeInSec = if (settingsPreference.isRoundTimePreferenceSet) userSettings.roundTime else it.roundTimeInSec,
          allowRepeats = if (settingsPreference.isAllowRepeatsPreferenceSet) userSettings.allowRepeats else it.allowRepeats
        )
      }
      .subscribeOn(Schedulers.io())
  }
}
