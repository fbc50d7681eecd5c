/*
 * Initializes the InMobi SDK only after MoPub has been initialized, tracked by a four-state
 * machine in the companion. The first call moves EMPTY to IN_PROGRESS and queues its listener. On
 * the background handler it builds GDPR consent JSON and a MoPub SdkConfiguration, then calls
 * TmgMopubAds.initializeMopub. On the calling thread it sets the InMobi log level and language. On
 * MoPub success, onMopubInitialized marks INITIALIZED, initializes InMobiSdk and the audience
 * bidder, and drains the queue. On failure the state becomes FAILED. Calls during IN_PROGRESS are
 * queued, and calls after either end state are answered immediately without a retry.
 */
package com.lantabex.ads.mopub

import android.content.Context
import com.inmobi.ads.InMobiAudienceBidder
import com.inmobi.sdk.InMobiSdk
import com.mopub.common.SdkConfiguration
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.common.LogHelper
import com.mopub.mobileads.common.TargetingHelper
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import org.json.JSONException
import org.json.JSONObject

class InmobiInitializer {
	interface Listener {
		fun onInitializationComplete(success: Boolean)
	}

	/**
	 * EMPTY is the only state that starts work; FAILED is as final as INITIALIZED.
	 */
	enum class InitState {
		EMPTY,
		IN_PROGRESS,
		FAILED,
		INITIALIZED;

		val isSuccessful: Boolean
			get() = this == INITIALIZED
	}

	companion object {
		private var initState = InitState.EMPTY
		private var pendingInitializationListeners: MutableList<Listener> = mutableListOf()

		@JvmStatic
		fun initializeSdk(context: Context, appId: String, adUnitId: String, listener: Listener) {
			when(initState) {
				InitState.EMPTY -> {
					init(context, appId, adUnitId, listener)
				}
				InitState.IN_PROGRESS -> {
					pendingInitializationListeners.add(listener)
				}
				InitState.FAILED, InitState.INITIALIZED -> listener.onInitializationComplete(initState.isSuccessful)
			}
		}

		private fun init(context: Context, appId: String, adUnitId: String, listener: Listener) {
			initState = InitState.IN_PROGRESS
			pendingInitializationListeners.add(listener)
			val consentData = JSONObject()
			TmgAds.backgroundHandler.post(
				object : Runnable {
					override fun run() {
						try {
							// gdpr is "1" or "0" depending on the privacy manager, and
							// gdpr_consent_available is always false.
							consentData.put("gdpr", if (AdsPrivacyManager.isGdprConsentRequired()) "1" else "0")
							consentData.put("gdpr_consent_available", false)
							val configuration = SdkConfiguration.Builder(adUnitId)
								.withLegitimateInterestAllowed(false)
								.build()
							TmgMopubAds.initializeMopub(
								context,
								configuration,
								object : TmgMopubAds.Listener {
									override fun onInitializationComplete(success: Boolean) {
										// A MoPub failure ends the InMobi attempt too; in that
										// case InMobiSdk.init is never called.
										if (!success) {
											initState = InitState.FAILED
											reportInitialization()
											return
										}
										onMopubInitialized(context, appId, consentData)
									}
								})
						} catch (e: JSONException) {
							// The state is set to FAILED before reporting, so queued listeners
							// receive false.
							initState = InitState.FAILED
							reportInitialization()
							AdsLogging.logd("Exception caught while trying to provide Inmobi GDPR consent data.", ADS_MOPUB_INMOBI_LOG_TAG)
						}
					}
				})

			// These setters run at once on the calling thread, without waiting for the work posted
			// above.
			if(LogHelper.isLogging()) {
				InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG)
			} else {
				InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE)
			}
			InMobiSdk.setLanguage(TargetingHelper.getISO3Language())
		}

		internal fun onMopubInitialized(context: Context, appId: String, consentData: JSONObject) {
			// The state is set before reporting, so isSuccessful yields true for every queued
			// listener.
			initState = InitState.INITIALIZED
			InMobiSdk.init(context, appId, consentData)
			InMobiAudienceBidder.initialize(context, appId, consentData)
			reportInitialization()
		}

		internal fun reportInitialization() {
			// This iterates a snapshot and then clears the list, so each queued listener is called
			// once.
			pendingInitializationListeners.toTypedArray().forEach { it.onInitializationComplete(initState.isSuccessful) }
			pendingInitializationListeners.clear()
		}
	}
}
