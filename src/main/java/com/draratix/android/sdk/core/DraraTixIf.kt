/*
 * Declares the SDK's entry-point contract: initialization in listener, lambda or suspend form that
 * yields an InitResult, lookup of placements by name, and setters for consent, age restriction,
 * user extras, mediation details, test mode and audio callbacks.
 */
package com.draratix.android.sdk.core

import android.content.Context

import androidx.annotation.Keep

import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.placement.Placement

@Keep
interface DraraTixIf {

    val initializationState: DraraTixState

   fun initialize(context: Context, distributorId: String,  listener: DraraTixInitializationListener)
   fun initialize(context: Context, distributorId: String,  listener: (InitResult) -> Unit)

    suspend fun initialize(context: Context, distributorId: String): InitResult

    /**
     * The set is mutable, so any holder of this reference can add or remove placements directly.
     */
    val placements: MutableSet<Placement>

    fun getPlacement(placementName: String): Placement?

    fun setAgeRestrictedUser(enabled: Boolean)

    fun setConsentStatus(consentStatus: ConsentStatus)

    fun setUserExtras(key: String, value: String)

    fun setMediationProvider(name: String, version: String, pluginVersion: String)

    fun sessionToken(): String

    fun enableTestMode()

    fun setAudioAdListener(listener: DraraTixAudioAdListener)


    fun setUnityVersion(unityVersion: String)

    /**
     * Listener form of the initialize result, in the same role as the lambda and suspend variants.
     */
    @Keep
    interface DraraTixInitializationListener {

        fun onInitialized(result: InitResult)
    }

 /**
  * A pair of callbacks for the start and end of ad audio, registered through setAudioAdListener.
  */
 @Keep
    interface DraraTixAudioAdListener {

        fun onAdAudioStart()

        fun onAdAudioEnd()
    }
}
