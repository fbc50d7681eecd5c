package io.wondrous.sns.nextguest.usecase

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

/**
 * Unlike the sibling use cases, this chain sets no subscribeOn scheduler.
 */
internal class NextGuestJoinButtonUseCase @Inject constructor(
  private val configRepository: ConfigRepository
) {

  /**
   * Listens on config changes and returns true if join button should be shown
   */
  fun canShowJoinButton(): Observable<Boolean> = configRepository.nextGuestConfig
    .map { it.joinButtonEnabled }
}
