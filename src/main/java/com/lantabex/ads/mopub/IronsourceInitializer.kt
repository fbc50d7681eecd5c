/*
 * Initializes IronSource for rewarded video synchronously and records the outcome in companion
 * flags, so later calls are answered immediately. Consent is set from the privacy manager before
 * init runs. init receives the base activity unwrapped from the activity that was passed in.
 */
package com.lantabex.ads.mopub

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.meetme.utils.ContextWrapperUtils
import com.mopub.common.privacy.AdsPrivacyManager
import com.lantabex.ads.AdsLogging

private const val ADS_MOPUB_IRONSOURCE_LOG_TAG = "com.lantabex.ads.mopub.ironsource"

internal class IronsourceInitializer private constructor() {
	interface Listener {
		fun onInitializationComplete(success: Boolean)
	}

	companion object {
		var initialized = false
			private set
		var initializationFailed = false
			private set

		@JvmStatic
		fun initializeSdk(activity: Activity, appKey: String, adUnitId: String, listener: Listener) {
			// Both success and failure set initialized, so a finished attempt is never repeated.
			if(initialized) {
				listener.onInitializationComplete(!initializationFailed)
				return
			}

			AdsLogging.logd("initializing ironsource sdk: {appKey = $appKey}.", ADS_MOPUB_IRONSOURCE_LOG_TAG)
			IronSource.setConsent(AdsPrivacyManager.canShareUserData())
			try {
				IronSource.init(ContextWrapperUtils.getBaseActivity(activity), appKey, IronSource.AD_UNIT.REWARDED_VIDEO)
				initialized = true
				if (initializationFailed) {
					trackError(appKey, adUnitId)
				} else {
					AdsLogging.logd("successfully initialized ironsource sdk: {appKey = $appKey}.", ADS_MOPUB_IRONSOURCE_LOG_TAG)
				}
				listener.onInitializationComplete(!initializationFailed)
			} catch(e: Exception) {
				initializationFailed = true
				initialized = true
				trackError(appKey, adUnitId, e)
				listener.onInitializationComplete(false)
			}
		}

		private fun trackError(appKey: String, adUnitId: String, e: Exception? = null) {
			val message = "failed to initialize ironsource sdk: {appKey = $appKey, adUnitId = $adUnitId}."
			AdsLogging.logd(message, ADS_MOPUB_IRONSOURCE_LOG_TAG)
		}
	}
}
