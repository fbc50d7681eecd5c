/*
 * Turns next-guest config updates into face-obscure levels for callers to apply.
 */
package io.wondrous.sns.nextguest.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

internal class NextGuestFaceObscureUseCase @Inject constructor(
  private val configRepository: ConfigRepository
) {

  /**
   * Updates where face obscuring is disabled are dropped rather than mapped, so subscribers keep
   * the last level they received.
   */
  fun execute(): Observable<Int> = configRepository.nextGuestConfig
    .map { it.faceObscured }
    .filter { it.enabled }
    .map { it.level }
    .subscribeOn(Schedulers.io())
}
