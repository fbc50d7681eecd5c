/*
 * Decides on each config update whether the join-button tooltip should be shown.
 */
package io.wondrous.sns.nextguest.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.nextguest.NextGuestJoinTooltipPreference
import javax.inject.Inject

internal class NextGuestShowJoinTooltipUseCase @Inject constructor(
  private val configRepository: ConfigRepository,
  private val tooltipPreference: NextGuestJoinTooltipPreference
) {

  fun needShowJoinBtnTooltip(): Observable<Boolean> {
    // True only when the join button and tooltip are both enabled and the preference allows it for
    // the configured interval in minutes; && short-circuits, so the preference is not consulted
    // otherwise.
    return configRepository.nextGuestConfig
      .map { it.joinButtonEnabled && it.joinTooltip.enabled && tooltipPreference.shouldShow(it.joinTooltip.intervalInMin) }
      .subscribeOn(Schedulers.io())
  }
}
