/*
 * Loads and shows an ironSource demand-only interstitial for one instance id and reports the
 * results to a CustomEventInterstitialListener. Every load assigns the same companion dispatcher
 * to ISDemandOnlyListenerWrapper.b.a. The dispatcher routes each callback by instance id to the
 * adapter listener registered in the shared listeners map. After registering, loadInterstitial
 * calls IronSource.a with the app key. It then runs a locked sequence on IronSourceObject.p() that
 * reports an error for the instance, adds the id to U, or passes it to W.a. showInterstitial
 * reuses the instance id stored by the load, and onInvalidate removes this adapter's map entry.
 */
package com.mopub.mobileads

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ISDemandOnlyListenerWrapper
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceObject
import com.ironsource.mediationsdk.MediationInitializer
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.logger.IronSourceLogger
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.mopub.common.privacy.AdsPrivacyManager
import com.lantabex.ads.AdsLogging
import java.util.concurrent.ConcurrentHashMap

class IronsourceInterstitial : CustomEventInterstitial(){
    /**
     * These stay empty until a load passes validation, so showInterstitial before a load uses an
     * empty instance id.
     */
    private var adUnitId = ""
    private var appKey = ""
    private var customEventListener: CustomEventInterstitialListener? = null
    private var listener: ISDemandOnlyInterstitialListener? = null


    companion object {
        const val AD_UNIT_ID_KEY = "instanceId"
        const val APP_KEY_KEY = "applicationKey"
        const val TAG = "com.lantabex.ads.interstitial.ironsource"

        // Listeners of the loaded adapters, keyed by instance id.
        private val listeners = ConcurrentHashMap<String, ISDemandOnlyInterstitialListener>()

        // Registered with the library once and forwards each callback to the listener for its
        // instance id.
        private val dispatcher: ISDemandOnlyInterstitialListener = object : ISDemandOnlyInterstitialListener {
            // Each callback is dropped when no adapter has registered the id, for example before
            // any load or after onInvalidate.
            override fun onInterstitialAdReady(adUnitId: String) {
                listeners[adUnitId]?.onInterstitialAdReady(adUnitId)
            }

            override fun onInterstitialAdLoadFailed(adUnitId: String, error: IronSourceError) {
                listeners[adUnitId]?.onInterstitialAdLoadFailed(adUnitId, error)
            }

            override fun onInterstitialAdOpened(adUnitId: String) {
                listeners[adUnitId]?.onInterstitialAdOpened(adUnitId)
            }

            override fun onInterstitialAdShowFailed(adUnitId: String, error: IronSourceError) {
                listeners[adUnitId]?.onInterstitialAdShowFailed(adUnitId, error)
            }

            override fun onInterstitialAdClicked(adUnitId: String) {
                listeners[adUnitId]?.onInterstitialAdClicked(adUnitId)
            }

            override fun onInterstitialAdClosed(adUnitId: String) {
                listeners[adUnitId]?.onInterstitialAdClosed(adUnitId)
            }
        }
    }

    override fun loadInterstitial(
        context: Context,
        customEventInterstitialListener: CustomEventInterstitialListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // The listener is stored before validation, so the failures below go through the field.
        this.customEventListener = customEventInterstitialListener
        if (!extrasAreValid(serverExtras)) {
            AdsLogging.logd("Tried to load interstitial but server returned: $serverExtras.", TAG, null)
            customEventListener?.onInterstitialFailed( MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        // After the containsKey check the lookup returns the stored value; the empty fallback only
        // satisfies the nullable return type.
        adUnitId = (serverExtras[AD_UNIT_ID_KEY] ?: "")
        appKey = (serverExtras[APP_KEY_KEY] ?: "")

        // adUnitId and appKey are already overwritten at this point, and this case reports
        // UNSPECIFIED rather than the configuration error used for bad extras.
        if(context !is Activity){
            AdsLogging.logd("Tried to show interstitial but context wasn't Activity.", TAG, null)
            customEventListener?.onInterstitialFailed( MoPubErrorCode.UNSPECIFIED)
            return
        }

        // A new listener is created on each load. onInvalidate clears it and its registration.
        listener = InterstitialAdListener()
        IronSource.c(AdsPrivacyManager.canShareUserData())
        // Register the demand-only interstitial listener
        val demandOnlyListener = listener
        // The null check runs before the map entry is added, so the exception leaves the listeners
        // map unchanged.
        if (IronSourceObject.p() == null) {
            throw NullPointerException()
        }
        // A later load with the same instance id replaces the earlier adapter's entry, so only the
        // latest adapter receives callbacks for that id.
        demandOnlyListener?.let { listeners[adUnitId] = it }
        // Every adapter assigns the same dispatcher object, so repeated loads leave a single
        // dispatcher in place.
        ISDemandOnlyListenerWrapper.b.a = dispatcher
        IronSource.a(context, appKey, IronSource.AD_UNIT.INTERSTITIAL)

        // Load the demand-only interstitial for this instance
        val instanceId = adUnitId
        val ironSourceObject = IronSourceObject.p()
        // Every branch in this block does one of three things: it calls
        // ISDemandOnlyListenerWrapper.b.b with this instance id and an error, adds the id to U, or
        // calls W.a.
        synchronized(ironSourceObject) {
            ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "loadISDemandOnlyInterstitial() instanceId=$instanceId", 1)
            try {
                // The checks run in a fixed order: J, then H, then the MediationInitializer
                // status. The first two failures both use error code 510 with their own message.
                if (!ironSourceObject.J) {
                    ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API,
                        "initISDemandOnly() must be called before loadISDemandOnlyInterstitial()", 3)
                    ISDemandOnlyListenerWrapper.b.b(instanceId,
                        IronSourceError(510, "initISDemandOnly() must be called before loadISDemandOnlyInterstitial()"))
                } else if (!ironSourceObject.H) {
                    ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API,
                        "Interstitial was initialized in mediation mode. Use loadInterstitial instead", 3)
                    ISDemandOnlyListenerWrapper.b.b(instanceId,
                        IronSourceError(510, "Interstitial was initialized in mediation mode. Use loadInterstitial instead"))
                } else {
                    val status = MediationInitializer.b().a()
                    if (status == MediationInitializer.EInitStatus.INIT_FAILED) {
                        ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "init() had failed", 3)
                        ISDemandOnlyListenerWrapper.b.b(instanceId, ErrorBuilder.b("init() had failed", "Interstitial"))
                    } else if (status == MediationInitializer.EInitStatus.INIT_IN_PROGRESS) {
                        if (MediationInitializer.b().d()) {
                            ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "init() had failed", 3)
                            ISDemandOnlyListenerWrapper.b.b(instanceId, ErrorBuilder.b("init() had failed", "Interstitial"))
                        } else {
                            ironSourceObject.U.add(instanceId)
                        }
                    } else {
                        // Queue the request while the demand-only manager is not created yet
                        val queued = synchronized(ironSourceObject.U) {
                            if (ironSourceObject.W == null) {
                                ironSourceObject.U.add(instanceId)
                                true
                            } else {
                                false
                            }
                        }
                        if (!queued) {
                            if (ironSourceObject.o != null && ironSourceObject.o.c != null && ironSourceObject.o.c.b != null) {
                                ironSourceObject.W.a(instanceId)
                            } else {
                                ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API,
                                    "No interstitial configurations found", 3)
                                ISDemandOnlyListenerWrapper.b.b(instanceId,
                                    ErrorBuilder.b("the server response does not contain interstitial data", "Interstitial"))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from the sequence, including a null dereference in the chain
                // above, is logged and reported for the instance with code 510 and the exception
                // message, which can be null.
                ironSourceObject.j.b(IronSourceLogger.IronSourceTag.API, "loadDemandOnlyInterstitial", e)
                ISDemandOnlyListenerWrapper.b.b(instanceId, IronSourceError(510, e.message))
            }
        }
    }

    /**
     * This instance's listener is removed from the shared map and the listener fields are
     * cleared. The dispatcher assigned to ISDemandOnlyListenerWrapper.b.a is left as it is.
     */
    override fun onInvalidate() {
        // The two-argument remove deletes the entry only if it still maps to this adapter's
        // listener. An older adapter with the same id therefore cannot remove a newer adapter's
        // entry.
        listener?.let { listeners.remove(adUnitId, it) }
        listener = null
        customEventListener = null
    }

    /**
     * Unlike the load, this is not synchronized and does not check readiness itself. If H is false
     * it only logs. If W is null it reports error 508 through b.c. Otherwise it passes the id to
     * W.g.
     */
    override fun showInterstitial() {
        val instanceId = adUnitId
        val ironSourceObject = IronSourceObject.p()
        ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "showISDemandOnlyInterstitial() instanceId=$instanceId", 1)
        try {
            if (!ironSourceObject.H) {
                ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API,
                    "Interstitial was initialized in mediation mode. Use showInterstitial instead", 3)
            } else if (ironSourceObject.W == null) {
                ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "Interstitial video was not initiated", 3)
                ISDemandOnlyListenerWrapper.b.c(instanceId,
                    IronSourceError(508, "Interstitial video was not initiated"))
            } else {
                ironSourceObject.W.g(instanceId)
            }
        } catch (e: Exception) {
            // Only Exception is caught here, not every Throwable, and each caught case is reported
            // with the same fixed message through b.c.
            ironSourceObject.j.b(IronSourceLogger.IronSourceTag.API, "showISDemandOnlyInterstitial", e)
            ISDemandOnlyListenerWrapper.b.c(instanceId,
                ErrorBuilder.b("showISDemandOnlyInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                    "Interstitial"))
        }
    }

    /**
     * Only the presence of both keys is checked; empty values pass.
     */
    private fun extrasAreValid(serverExtras: Map<String, String>): Boolean {
        return serverExtras.containsKey(AD_UNIT_ID_KEY) && serverExtras.containsKey(APP_KEY_KEY)
    }

    /**
     * Callbacks reach this class only through the dispatcher. Once onInvalidate clears
     * customEventListener, later callbacks only log.
     */
    private inner class InterstitialAdListener() : ISDemandOnlyInterstitialListener {

        override fun onInterstitialAdReady(adUnitId: String) {
            AdsLogging.logd("onInterstitialAdReady", TAG, null)
            customEventListener?.onInterstitialLoaded()
        }

        /**
         * Every load failure maps to NETWORK_NO_FILL whatever the error; error.a is only written
         * to the log.
         */
        override fun onInterstitialAdLoadFailed(adUnitId: String, error: IronSourceError) {
            AdsLogging.logd("onInterstitialAdLoadFailed ${error.a}", TAG, null)
            customEventListener?.onInterstitialFailed( MoPubErrorCode.NETWORK_NO_FILL)
        }

        override fun onInterstitialAdOpened(adUnitId: String) {
            AdsLogging.logd("onInterstitialAdOpened", TAG, null)
            customEventListener?.onInterstitialShown()
        }

        /**
         * A failed show is reported through onInterstitialFailed with the same NETWORK_NO_FILL
         * code as a failed load.
         */
        override fun onInterstitialAdShowFailed(adUnitId: String, error: IronSourceError) {
            AdsLogging.logd("onInterstitialAdShowFailed ${error.a}", TAG, null)
            customEventListener?.onInterstitialFailed( MoPubErrorCode.NETWORK_NO_FILL)
        }

        override fun onInterstitialAdClicked(adUnitId: String) {
            AdsLogging.logd("onInterstitialAdClicked", TAG, null)
            customEventListener?.onInterstitialClicked()
        }

        override fun onInterstitialAdClosed(adUnitId: String) {
            AdsLogging.logd("onInterstitialAdClosed", TAG, null)
            customEventListener?.onInterstitialDismissed()
        }
    }


}
