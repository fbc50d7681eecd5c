/*
 * Turns realtime private-user events into a LiveData of new viewer levels, gated by the levels
 * config. The config flag is true only when levels are enabled and enabled for viewers, and
 * repeats of it are dropped. switchMap listens for viewer-level-changed messages only while the
 * flag is true. Only levels with an animation URL reach levelUp, which is set on the main thread,
 * and an error ends the chain with nothing reported.
 */
package io.wondrous.sns.overlays.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import javax.inject.Inject

/**
 * The current user's viewer level-ups, while the levels config shows viewer levels.
 */
class ViewerLevelUpServiceViewModel @Inject constructor(
    configRepository: ConfigRepository,
    levelRepository: LevelRepository
) : RxViewModel() {

    private val _levelUp = MutableLiveData<Level>()

    /** Each new viewer level that has a level-up animation. */
    val levelUp: LiveData<Level> = _levelUp

    init {
        // Example: the config emits enabled, enabled, then disabled. distinctUntilChanged passes
        // true and then false, so the message stream is subscribed once and later swapped for an
        // empty one.
        configRepository.levelsConfig
            .map { it.isEnabled && it.enabledForViewer }
            .distinctUntilChanged()
            .switchMap { enabled ->
                if (enabled) {
                    levelRepository.privateUserEvents.ofType(LevelsViewerLevelChangedMessage::class.java)
                } else {
                    Observable.empty()
                }
            }
            .map { it.newLevel }
            .filter { it.levelUpAnimationUrl != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _levelUp.value = it }, { })
            .register()
    }
}
