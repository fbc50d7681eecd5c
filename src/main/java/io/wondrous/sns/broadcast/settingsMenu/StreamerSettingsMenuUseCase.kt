/*
 * Builds the streamer settings menu from config, stored preferences and battle user settings, and
 * handles its toggles. Gift audio and mirror start from a default read once from config and
 * preference, then flip on each click and save every value back to their preference. Hearts state
 * and its toggle go through the settings repository. getStreamerSettings joins one batch of battle
 * settings with the latest of these three states.
 */
package io.wondrous.sns.broadcast.settingsMenu

import com.meetme.utils.rxjava.emit
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SettingsRepository
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.streamer.settings.StreamerSettingsArgs
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import sns.rxjava.log.logOnNext
import io.reactivex.subjects.PublishSubject

class StreamerSettingsMenuUseCase @Inject constructor(
    configRepository: ConfigRepository,
    private val battlesRepository: BattlesRepository,
    broadcastGiftAudioPrefs: BroadcastGiftAudioPreference,
    private val settingsRepository: SettingsRepository,
    broadcastMirrorPreviewPrefs: StreamerMirrorPreviewPreference
) {

    companion object {
        private const val TAG = "StreamerSettingsMenuUseCase"
    }

    /**
     * Shared so the gift audio and mirror defaults can use one upstream subscription when
     * subscribed together.
     */
    private val streamerInterfaceConfig = configRepository.streamerInterfaceConfig
        .share()

    private val battlesConfig = configRepository.battlesConfig
        .share()

    private val toggleGiftAudioClickedSubject = PublishSubject.create<Boolean>()
    /**
     * Battles off gives the stored preference; battles on with interface gift audio on gives true
     * even if the preference is false; battles on with it off gives the preference. Only the first
     * combination is used.
     */
    private val giftAudioEnabledByDefault = Observable.combineLatest(
        streamerInterfaceConfig,
        battlesConfig,
        BiFunction { streamerInterface: StreamerInterfaceConfig, battles: BattlesConfig ->
            if (!battles.getBattlesEnabled()) {
                broadcastGiftAudioPrefs.get()
            } else {
                streamerInterface.isGiftAudioEnabled || broadcastGiftAudioPrefs.get()
            }
        }
    )
        .take(1)

    /**
     * The default comes first, and each click inverts the previous value, ignoring the pushed
     * value. A default of true and two clicks emit true, false, true, each of which is saved.
     * Clicks made while nothing is subscribed are not seen.
     */
    val giftAudioStatus: Observable<Boolean> = toggleGiftAudioClickedSubject
        .startWith(giftAudioEnabledByDefault)
        .scan { previous, _ -> !previous }
        .doOnNext { broadcastGiftAudioPrefs.set(it) }

    private val toggleHeartsClickedSubject = PublishSubject.create<Unit>()
    /**
     * switchMapSingle drops an unfinished toggle result when another click arrives, and equal
     * consecutive values are suppressed.
     */
    val heartsStatus: Observable<Boolean> = Observable.merge(
        settingsRepository.isHeartsEnabled(),
        toggleHeartsClickedSubject.switchMapSingle { settingsRepository.toggleHeartsEnabled() }
    )
        .distinctUntilChanged()

    private val toggleMirrorClickedSubject = PublishSubject.create<Boolean>()
    /**
     * Config with mirroring disabled forces false whatever the preference holds; otherwise the
     * preference decides.
     */
    private val mirrorDisableDefault = streamerInterfaceConfig
        .map {
            if (!it.isMirrorEnabled) {
                false
            } else {
                broadcastMirrorPreviewPrefs.get()
            }
        }
        .take(1)

    val mirrorStatus: Observable<Boolean> = toggleMirrorClickedSubject
        .startWith(mirrorDisableDefault)
        .scan { previous, _ -> !previous }
        .doOnNext { broadcastMirrorPreviewPrefs.set(it) }

    fun getStreamerSettings(settingsSortOrder: List<String>): Observable<List<StreamerSettingsArgs>> {
        // Pairs the requested order with whether battle chat merging is enabled
        val battleSettings = if (settingsSortOrder.contains("mergeBattleChat")) {
            // Fetched on the IO scheduler only when the order asks for it; a failed fetch counts
            // as merging disabled.
            battlesRepository.getUserSettings(null)
                .subscribeOn(Schedulers.io())
                .map { userSettings -> settingsSortOrder to userSettings.isChatMergingEnabled }
                .onErrorResumeNext { Single.just(settingsSortOrder to false) }
                .toObservable()
                .logOnNext(TAG) { "Battles user settings: $it" }
        } else {
            Observable.just(settingsSortOrder to false)
        }

        // Output appears only when battleSettings emits after gift audio, hearts and mirror have
        // each emitted. The order hearts, mergeBattleChat, foo with both on gives hearts true,
        // mergeBattleChat true, foo false.
        return battleSettings
            .withLatestFrom(giftAudioStatus, heartsStatus, mirrorStatus) { settings: Pair<List<String>, Boolean>, giftAudio: Boolean, hearts: Boolean, mirror: Boolean ->
                settings.first.map {
                    when (it) {
                        "mergeBattleChat" -> StreamerSettingsArgs(it, settings.second)
                        "hearts"      -> StreamerSettingsArgs("hearts", hearts)
                        "giftAudio"   -> StreamerSettingsArgs("giftAudio", giftAudio)
                        "mirrorVideo" -> StreamerSettingsArgs("mirrorVideo", mirror)
                        else -> StreamerSettingsArgs(it, false)
                    }
                }
            }
    }

    /**
     * The pushed value itself is ignored by the scan.
     */
    fun onToggleGiftAudio() {
        toggleGiftAudioClickedSubject.onNext(true)
    }

    fun onToggleHearts() {
        toggleHeartsClickedSubject.emit()
    }

    fun onToggleMirror() {
        toggleMirrorClickedSubject.onNext(true)
    }
}
