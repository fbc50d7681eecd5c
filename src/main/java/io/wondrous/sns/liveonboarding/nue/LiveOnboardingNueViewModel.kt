/*
 * Exposes the live onboarding NUE dialog's state as Rx streams built on one shared config stream:
 * dismissibility, when the CTA button shows, and legal details. The shared stream replays its
 * latest config to late subscribers and stays subscribed upstream only while some stream is
 * observed.
 */
package io.wondrous.sns.liveonboarding.nue

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.liveonboarding.nue.data.LegalInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LiveOnboardingNueViewModel @Inject constructor(
    configRepository: ConfigRepository,
    appSpecifics: SnsAppSpecifics,
) : ViewModel() {

    private val onboardingConfig = configRepository.liveConfig
        .map { it.liveOnboardingConfig }
        .replay(1)
        .refCount()

    val isDismissible = onboardingConfig
        .map { it.nueDialogIsDismissible }

    // The CTA button appears only after a short delay when the legal text is shown.
    val ctaButtonVisible = onboardingConfig
        .delay {
            // Each config emission waits DELAY_LEGAL when legal text is enabled, so the button
            // turns true 100 ms later; otherwise it turns true at once.
            if (it.nueDialogLegalEnabled) {
                Observable.timer(DELAY_LEGAL, TimeUnit.MILLISECONDS)
            } else {
                Observable.just(0L)
            }
        }
        .map { true }
        .startWith(false)

    /**
     * Emits nothing while legal text is disabled.
     */
    val legalInfo: Observable<LegalInfo> = onboardingConfig
        .filter { it.nueDialogLegalEnabled }
        .map {
            LegalInfo(
                appSpecifics.appDefinition.appName,
                it.nueDialogLegalGravity,
                it.nueDialogLegalPartnerPolicyUrl,
                it.nueDialogLegalLiveTosUrl
            )
        }

    companion object {
        private const val DELAY_LEGAL = 100L
    }
}
