/*
 * Translates Verizon ad SDK results and MoPub privacy state into the forms the other side expects.
 * Two converters map a Verizon ErrorInfo code onto MoPub's full-screen or native error enums.
 * setRequestMetadata builds user targeting metadata only when user data may be shared, and
 * setUpPrivacy pushes location permission and GDPR/CCPA consent into VASAds. The object keeps no
 * state, and each call reads the current privacy flags afresh.
 */
package com.lantabex.ads.mopub

import com.mopub.common.MoPub
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.common.TargetingHelper
import com.mopub.nativeads.NativeErrorCode
import com.verizon.ads.ErrorInfo
import com.verizon.ads.RequestMetadata
import com.verizon.ads.VASAds

import java.util.HashMap

import kotlin.jvm.JvmStatic

object Verizon {

  @JvmStatic
  fun convertErrorInfoToMoPub(errorInfo: ErrorInfo?): MoPubErrorCode? {
    if (errorInfo == null) {
      return MoPubErrorCode.UNSPECIFIED
    }

    // Only -1 and -2 get their own codes; -3 and any other value, for example 5, give
    // NETWORK_INVALID_STATE, while a null ErrorInfo gives UNSPECIFIED.
    return when (errorInfo.errorCode) {

      -3 -> MoPubErrorCode.NETWORK_INVALID_STATE

      -2 -> MoPubErrorCode.NETWORK_TIMEOUT

      -1 -> MoPubErrorCode.NETWORK_NO_FILL

      else -> MoPubErrorCode.NETWORK_INVALID_STATE
    }
  }

  @JvmStatic
  fun convertErrorInfoToMoPubNative(errorInfo: ErrorInfo?): NativeErrorCode? {
    if (errorInfo == null) {
      return NativeErrorCode.UNSPECIFIED
    }

    // Same mapping as above but without a -3 arm; -3 still falls into the else branch and gives
    // NETWORK_INVALID_STATE.
    return when (errorInfo.errorCode) {

      -2 -> NativeErrorCode.NETWORK_TIMEOUT

      -1 -> NativeErrorCode.NETWORK_NO_FILL

      else -> NativeErrorCode.NETWORK_INVALID_STATE
    }
  }

  @JvmStatic
  fun setRequestMetadata(localExtras: Map<String, Any>): RequestMetadata? {
    var metadata: RequestMetadata? = null
    if (AdsPrivacyManager.canShareUserData()) {
      val builder = RequestMetadata.Builder(VASAds.getRequestMetadata())
      var gender: RequestMetadata.Gender? = null
      // Gender is set only for exactly "m" or "f"; any other value, including null, leaves the
      // builder's gender untouched.
      when (TargetingHelper.extractGender(localExtras)) {
        "m" -> gender = RequestMetadata.Gender.MALE
        "f" -> gender = RequestMetadata.Gender.FEMALE
        else -> {
        }
      }
      if (gender != null) {
        builder.setUserGender(gender)
      }
      builder.setUserAge(TargetingHelper.extractAge(localExtras))
      metadata = builder.build()
    }
    return metadata
  }

  @JvmStatic
  fun setUpPrivacy() {
    VASAds.setLocationEnabled(AdsPrivacyManager.canShareUserData())
    val consentMap: HashMap<String, Any> = hashMapOf()

    val iab = MoPub.getPersonalInformationManager()?.consentData?.consentedVendorListIabFormat

    if (iab != null) {
      consentMap.put("iab", iab)
    }

    val ccpa: HashMap<String, Any> = hashMapOf()
    ccpa.put("us_privacy", AdsPrivacyManager.getConsentCcpa().consentString)
    // Resulting shape is {gdpr: {consentMap: {iab: ...}}, ccpa: {us_privacy: ...}}, and consentMap
    // stays empty when no IAB vendor list is available.
    val gdprMap: MutableMap<String, Any> = hashMapOf(Pair("gdpr", hashMapOf(Pair("consentMap", consentMap))), Pair("ccpa", ccpa))
    if (AdsPrivacyManager.isGdprConsentRequired()) {
      gdprMap["collectionMode"] = "DoNotCollect"
    }

    VASAds.setPrivacyData(gdprMap)
  }
}
