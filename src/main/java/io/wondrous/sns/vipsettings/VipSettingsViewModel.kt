/*
 * Supplies the VIP settings dialog with the user's badge settings and info link, and saves
 * changes. The fragment calls updateVipSettings, which emits an event into settingSubject.
 * vipSettingsChanged turns each event into a save request on the IO scheduler and passes results
 * through success().
 */
package io.wondrous.sns.vipsettings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import javax.inject.Inject

class VipSettingsViewModel @Inject constructor(
    config: ConfigRepository,
    private val profileRepository: ProfileRepository,
) : RxViewModel() {

    /**
     * Read with !! each time a save runs, so it must be set before the first update.
     */
    var broadcastId: String? = null

    private val settingSubject = PublishSubject.create<VipSettingsEvent>()

    val vipSettingsChanged: Observable<SnsVipBadgeSettings> = settingSubject
            .switchMap {
                // Single.defer postpones reading broadcastId and the event values until
                // subscription. Because of switchMap, a newer event drops the pending save's
                // result.
                Single.defer { profileRepository.updateVipBadgeSettings(broadcastId!!, it.entranceEnabled, it.badgeEnabled) }.subscribeOn(Schedulers.io()).toObservable().toResult()
            }
            .success()
    /**
     * The URL is parsed from each config emission. distinctUntilChanged keeps observers from being
     * re-notified when the URL is the same.
     */
    val infoUrl: LiveData<Uri> = Transformations.distinctUntilChanged(config.liveConfig
            .map { Uri.parse(it.topGifterLearnMoreUrl) }
            .subscribeOn(Schedulers.io())
            .toLiveData())
    /**
     * A load error is replaced with default settings, so the LiveData still emits and the fragment
     * leaves its loading state.
     */
    val vipSettings: LiveData<SnsVipBadgeSettings> = profileRepository.getVipBadgeSettings()
        .onErrorReturn { SnsVipBadgeSettings() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .toLiveData()

    fun updateVipSettings(entranceEnabled: Boolean, badgeEnabled: Boolean) {
        settingSubject.onNext(VipSettingsEvent(entranceEnabled, badgeEnabled))
    }
}
