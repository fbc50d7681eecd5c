/*
 * Sets up LiveRamp ATS when a Completable is subscribed: it either resets the SDK and fails, or
 * initialises the SDK and reports the callback's outcome through the emitter.
 */
package com.lantabex.ads.liveramp.internal

import com.liveramp.ats.LRAtsManager
import com.liveramp.ats.model.LRAtsConfiguration
import com.lantabex.ads.liveramp.config.LiveRampConfig
import com.lantabex.ads.privacy.IabUsPrivacyStorage
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class LiveRampInitOnSubscribe(
    private val config: LiveRampConfig,
    private val personalizedAdsAllowed: Boolean,
    private val isUserInUS: Boolean,
    private val iabUsPrivacyStorage: IabUsPrivacyStorage
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // All three checks must pass: personalized ads allowed, user in the US, and the stored US
        // privacy record not opted out, where a null optedOut counts as not opted out.
        if (!personalizedAdsAllowed || !isUserInUS || iabUsPrivacyStorage.get().optedOut == true) {
            LRAtsManager.resetSdk()
            emitter.onError(Throwable("Failed to init selmemex: US: $isUserInUS, personalizedAds: $personalizedAdsAllowed, usConsent: ${iabUsPrivacyStorage.get().asUsConsentString}"))
            return
        }

        LRAtsManager.apply {
            setHasConsentForNoLegislation(true)
            // The emitter finishes only inside this callback, so the Completable stays pending
            // until the SDK answers.
            initialize(
                LRAtsConfiguration(
                    config.configurationId,
                    config.testMode,
                    false,
                    config.apiKey
                )
            ) { success, error ->
                if (!success) {
                    emitter.onError(Throwable("Selmemex init error: $error"))
                } else {
                    emitter.onComplete()
                }
            }
        }
    }
}
