/*
 * Sends edited host settings to an existing game only when they differ from the current effective
 * settings, then stores the new round time and repeats as user preferences and wraps the outcome
 * in Result.
 */
package io.wondrous.sns.nextguest.usecase

import com.meetme.utils.rxjava.switchIfTrue
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference
import javax.inject.Inject

internal class NextGuestUpdateUseCase @Inject constructor(
  private val nextGuestRepository: NextGuestRepository,
  private val nextGuestSettingsUseCase: NextGuestSettingsUseCase,
  private val settingsPreference: NextGuestSettingsPreference
) {

  fun execute(gameId: String, newSettingsData: NextGuestHostSettings): Observable<Result<Boolean>> =
    nextGuestSettingsUseCase.execute()
      .map { it != newSettingsData }
      .switchIfTrue {
        nextGuestRepository.updateGame(
          gameId,
          if (newSettingsData.roundTimeEnabled) newSettingsData.roundTimeInSec else null,
          if (newSettingsData.allowRepeatsEnabled) NextGuestAllowRepeats.from(newSettingsData.allowRepeats) else null
        ).andThen(Observable.just(true))
      }
      .doOnNext {
        // Both values are stored even when a feature is disabled; NextGuestSettingsUseCase clears
        // such entries on its next config emission.
        settingsPreference.set(NextGuestSettingsPreference.Settings(newSettingsData.roundTimeInSec, newSettingsData.allowRepeats))
      }
      .toResult()
      .subscribeOn(Schedulers.io())
}
