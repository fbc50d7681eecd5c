package io.wondrous.sns.nextguest

import io.reactivex.Observable
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.rx.Result

/**
 * The host's side of a Next Guest game, as the settings sheet sees it.
 */
interface NextGuestViewModel {

    /**
     * One result for each saveSettingsChanges call; its data is true when the game was updated.
     */
    val broadcasterUpdateGameResult: Observable<Result<Boolean>>

    fun saveSettingsChanges(newSettingsData: NextGuestHostSettings)
}
