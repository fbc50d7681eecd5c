/*
 * Emits, on each config update, whether the next-guest new-user experience should be shown: it
 * must be enabled in config and its preference not yet set.
 */
package io.wondrous.sns.nextguest.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.nextguest.NextGuestNuePreference
import javax.inject.Inject

internal class NextGuestShowNueUseCase @Inject constructor(
  private val configRepository: ConfigRepository,
  private val nuePreference: NextGuestNuePreference
) {

  fun execute(): Observable<Boolean> {
    return configRepository.nextGuestConfig
      .map { it.newUserExperienceEnabled && !nuePreference.isSet }
      .subscribeOn(Schedulers.io())
  }
}
