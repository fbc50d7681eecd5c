/*
 * Starts a next-guest game for a broadcast with the host's effective settings and emits the string
 * the repository returns.
 */
package io.wondrous.sns.nextguest.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.util.extensions.then
import javax.inject.Inject

internal class NextGuestStartUseCase @Inject constructor(
  private val nextGuestRepository: NextGuestRepository,
  private val nextGuestSettingsUseCase: NextGuestSettingsUseCase
){
  fun execute(broadcastId: String): Observable<String> {
    return nextGuestSettingsUseCase.execute()
      .switchMapSingle {
        nextGuestRepository.startGame(
          broadcastId,
          then(it.roundTimeEnabled, it.roundTimeInSec),
          then(it.allowRepeatsEnabled, NextGuestAllowRepeats.from(it.allowRepeats))
        )
      }
      .subscribeOn(Schedulers.io())
  }
}
