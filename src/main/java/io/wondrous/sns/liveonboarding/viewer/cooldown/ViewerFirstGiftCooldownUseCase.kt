/*
 * Decides whether viewer live-onboarding may run by combining the live config, an in-memory
 * onboarding state and a stored per-user pause end time. The stored value is 0 for no pause, a
 * future time for an active pause, or Long.MAX_VALUE once onboarding is finished. A timer re-emits
 * that end time when the pause expires, so the combined checks run again. Each write takes the
 * first value of a shared stream on a background scheduler.
 */
package io.wondrous.sns.liveonboarding.viewer.cooldown

import android.content.SharedPreferences
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.rx.RxObservers
import schedulers.BackgroundSchedulers
import subjects.StateSubject
import com.meetme.util.time.SnsClock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ViewerFirstGiftCooldownUseCase @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository,
    preferences: SharedPreferences,
    private val snsClock: SnsClock
) {

    var cooldownCriteriaEnabled = false
    private val onboardingStateSubject = StateSubject.withValue(ViewerOnboardingState.NOT_STARTED)
    /**
     * While this is observed, every state change resets cooldownCriteriaEnabled, so the flag must
     * be set again afterwards before a pause can start.
     */
    val onboardingState: Observable<ViewerOnboardingState> = onboardingStateSubject
        .doOnNext { cooldownCriteriaEnabled = false }
        .replay(1)
        .refCount()

    /**
     * A new current user id yields a fresh preference, which also switches every stream derived
     * from it.
     */
    private val cooldownPreference = profileRepository.currentUserId().map {
        ViewerFirstGiftCooldownPreference(preferences, it)
    }.replay(1).refCount()

    val liveOnboardingConfig = configRepository.liveConfig.map { it.liveOnboardingConfig }
        .doOnNext {
            // Turning viewer gifting off deletes any stored pause or finished marker.
            if (!it.viewerGiftingEnabled) {
                clearPreference()
            }
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val pauseEndTimePref = cooldownPreference.switchMap { it.toObservable() }
        .replay(1)
        .refCount()

    // Re-emits the end time once the pause expires and clears the stored preference
    private val pauseEndTimeTimer = pauseEndTimePref.switchMap { endTime ->
        Observable.timer(endTime - snsClock.currentTime(), TimeUnit.MILLISECONDS)
            .map { endTime }
            .doOnNext {
                // A negative delay fires at once; the range skips 0 (no pause), e.g. an end time
                // of 5000 at time 6000 is cleared.
                if (it in 1..snsClock.currentTime()) {
                    clearPreference()
                }
            }
    }
    /**
     * The second emission at expiry makes combineLatest check endTime against the clock again.
     */
    private val pauseEndTime = Observable.merge(pauseEndTimePref, pauseEndTimeTimer)

    /**
     * Also true for the finished marker.
     */
    val isCooldownActive = pauseEndTimePref
        .map { it != 0L }
        .replay(1)
        .refCount()

    val isViewerOnboardingActive = Observable.combineLatest(
        liveOnboardingConfig,
        onboardingState,
        pauseEndTime,
        {
            config, state, endTime ->
        config.viewerGiftingEnabled && state == ViewerOnboardingState.STARTED &&
                endTime <= snsClock.currentTime()
    }
    )
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    val onboardingNotStartedOrFinished: Observable<Unit> = Observable.merge(
        liveOnboardingConfig.map { it.viewerGiftingEnabled }.filter { !it },
        pauseEndTimePref.map { it == Long.MAX_VALUE }.filter { it }
    ).map { }

    fun changeOnboardingState(state: ViewerOnboardingState) = onboardingStateSubject.onNext(state)

    fun finishLiveOnboarding() {
        stubSubscribe(
            cooldownPreference.map {
                it.set(Long.MAX_VALUE)
            }
        )
        changeOnboardingState(ViewerOnboardingState.FINISHED)
    }

    fun pauseLiveOnboarding() {
        stubSubscribe(Observable.combineLatest(
            liveOnboardingConfig,
            pauseEndTime,
            cooldownPreference,
            { config, endTime, cooldownPref ->
                if (config.viewerGiftingEnabled && cooldownCriteriaEnabled &&
                    endTime <= snsClock.currentTime() && cooldownPref.get() != Long.MAX_VALUE
                ) {

                    // For example, an interval of 5 minutes stores now plus 300000 ms.
                    val currentTime = snsClock.currentTime()
                    cooldownPref.set(
                        currentTime + TimeUnit.MINUTES.toMillis(config.viewerGiftingTriggerInterval)
                    )
                    cooldownCriteriaEnabled = false
                }
            }
        ))
    }

    private fun clearPreference() {
        stubSubscribe(
            cooldownPreference.filter { it.isSet() }.map { it.delete() }
        )
    }

    /**
     * Only the first value is used; a source that ends empty errors into the stub observer.
     */
    private fun <T> stubSubscribe(source: Observable<T>) {
        source.firstOrError().subscribeOn(BackgroundSchedulers.DEFAULT).subscribe(RxObservers.stub<T>())
    }
}
