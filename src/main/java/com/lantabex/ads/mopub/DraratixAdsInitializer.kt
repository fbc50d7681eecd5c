/*
 * Starts one DraraTix SDK initialization and reports its outcome to every listener that asked for
 * it. The first initializeSdk call sets initializing, queues its listener and hashes the Google
 * advertising id on the background handler. It then moves to the main handler to call
 * DraraTix.initialize. Calls made while that is in flight only queue their listener. Either SDK
 * callback sets initialized, records whether it failed and drains the queue. After that, callers
 * get an immediate answer built from initializationFailed.
 */
package com.lantabex.ads.mopub

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.core.DraraTix
import com.draratix.android.sdk.core.DraraTixIf
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.utils.getGoogleAdvertisingIdSync
import java.io.IOException
import java.security.MessageDigest

/**
 * Process-wide one-shot initializer for the DraraTix SDK. State lives in the companion, so every
 * caller shares a single attempt.
 */
class DraratixAdsInitializer private constructor() {
	interface Listener {
		fun onInitializationComplete(success: Boolean)
	}

	companion object {
		/**
		 * This flag has a public setter, unlike the other two. Either SDK callback sets it to
		 * true, so it means the attempt finished, not that it succeeded.
		 */
		@JvmStatic
		var initialized = false
		var initializing = false
			private set
		/**
		 * This is only meaningful once initialized is true; the negated value is passed to
		 * listeners as the success result.
		 */
		var initializationFailed = false
			private set
		/**
		 * Listeners waiting on the in-flight attempt; whichever SDK callback fires drains and
		 * clears this list.
		 */
		private var pendingInitializationListeners: MutableList<Listener> = mutableListOf()

		@JvmStatic
		fun initializeSdk(
			context: Context,
			appKey: String, listener: Listener
		) {
			// A finished attempt, whether it succeeded or failed, is answered synchronously and
			// never retried.
			if(initialized) {
				listener.onInitializationComplete(!initializationFailed)
				return
			}
			if(initializing) {
				pendingInitializationListeners.add(listener)
				return
			}
			initializing = true
			pendingInitializationListeners.add(listener)

			// Reading the advertising id blocks, so it runs on the background handler.
			// DraraTix.initialize is then posted back to the main handler.
			TmgAds.backgroundHandler.post(
				object: Runnable {
					override fun run() {
						// This stays null when the id is empty or cannot be read, and
						// DraraTix.initialize still runs with a null user id.
						var userId: String? = null
						try {
							val advertisingId = getGoogleAdvertisingIdSync()
							// Each of the 32 digest bytes becomes two lowercase hex digits, giving
							// a 64-character string.
							if(advertisingId.isNotEmpty()) {
								// the user id is the hex encoded SHA-256 hash of the advertising id
								userId = MessageDigest.getInstance("SHA-256")
									.digest(advertisingId.toByteArray(Charsets.UTF_8))
									.map { String.format("%02x", it)}
									.fold("") { seed, byte -> seed + byte }
							}
						} catch(e: Exception) {
							// Only the listed exception types are logged. Others fall through the
							// when unlogged, and in every case execution continues to
							// initialization with userId still null.
							when(e) {
								is GooglePlayServicesNotAvailableException,
								is GooglePlayServicesRepairableException,
								is IOException -> AdsLogging.logd("couldn't get advertising id, Google Play Services error, ${e.localizedMessage}", ADS_MOPUB_DRARATIX_LOG_TAG)
								is NullPointerException -> AdsLogging.logd("no advertising id found, ${e.localizedMessage}", ADS_MOPUB_DRARATIX_LOG_TAG)
							}
						}

						AdsLogging.logd("initializing draratix sdk: {appKey = $appKey, userId = $userId}.", ADS_MOPUB_DRARATIX_LOG_TAG)
						TmgAds.mainHandler.post(
							object: Runnable {
								override fun run() {
									val draratixInitializationListener = object: DraraTixIf.DraraTixInitializationListener {
										override fun initializationComplete() {
											AdsLogging.logd("successfully initialized draratix sdk: {appKey = $appKey}.", ADS_MOPUB_DRARATIX_LOG_TAG)
											initialized = true
											initializing = false
											// This iterates an array snapshot, so changes to the
											// list made by a listener do not disturb the loop; the
											// list is cleared afterwards.
											pendingInitializationListeners.toTypedArray().forEach {
												it.onInitializationComplete(true)
											}
											pendingInitializationListeners.clear()
										}

										override fun initializationFailed() {
											val message = "failed to initialize draratix sdk: {appKey = $appKey}."
											AdsLogging.logd(message, ADS_MOPUB_DRARATIX_LOG_TAG, DraratixAdsInitializationError(message))
											// A failure also sets initialized, so later calls
											// receive false at once instead of starting another
											// attempt.
											initialized = true
											initializing = false
											initializationFailed = true
											pendingInitializationListeners.toTypedArray().forEach {
												it.onInitializationComplete(false)
											}
											pendingInitializationListeners.clear()
										}
									}
									// Consent is always passed as CONSENT_STATUS_UNKNOWN, and the
									// application context is passed rather than the caller's
									// context.
									DraraTix.initialize(context.applicationContext, appKey, userId, ConsentStatus.CONSENT_STATUS_UNKNOWN, draratixInitializationListener)
								}
							}
						)
					}
				}
			)
		}
	}
}
