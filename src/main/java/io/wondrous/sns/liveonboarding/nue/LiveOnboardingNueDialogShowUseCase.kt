/*
 * Emits whether the dialog should be shown: true only when the live config's nueDialogEnabled is
 * set and the cached NUE_LIVE_TAB flag is false.
 */
package io.wondrous.sns.liveonboarding.nue

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LiveOnboardingNueDialogShowUseCase @Inject constructor(
    configRepository: ConfigRepository,
    cacheUseCase: LiveOnboardingCacheUseCase
) {

    private val onboardingConfig = configRepository.liveConfig
        .map { it.liveOnboardingConfig }
        .subscribeOn(Schedulers.io())

    /**
     * combineLatest emits nothing until both sources have emitted, then it recomputes on every
     * change to either source.
     */
    val showNueDialog: Observable<Boolean> = Observable.combineLatest(
        onboardingConfig,
        cacheUseCase.getBoolean(OnboardingType.NUE_LIVE_TAB),
        { config, wasShown ->
            config.nueDialogEnabled && !wasShown
        }
    )
}
