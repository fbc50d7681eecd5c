package com.lantabex.ads.privacy

import com.lantabex.ads.plugin.AdPlugin
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.utils.share
import io.reactivex.Single

/**
 *
 * Single class which provides awareness about user statutes.
 * It will look if there are GDPR/CCPA plugins and expose flags.
 *
 *
 * It exposes:
 *  * isStatuteActive - flag -- GDPR applies or the user opted out under US privacy
 *  * isGdprApplies -   flag -- applies GDPR statute or not
 *  * isUsPrivacyApplies - flag --  applies US PRIVACY statute or not.
 *  * isUsPolicyOptOut - flag - produce flag if user opted out (avoid tracking)
 *
 * GDPR and CCPA are 2 different statutes
 */
class TmgPrivacyStatuteAwareness : AdPlugin {

  /** A single that will tell consumers whether or not a statute is active for the current
   * user: either GDPR applies or the user opted out under the US policy.
   */
  val isStatuteActive: Single<Boolean>

  /**
   * is GDPR privacy statute applies
   */
  val isGpdrApplies: Single<Boolean>

  /**
   * is CCPA (US) privacy statute applies
   */
  val isUsPrivacyApplies: Single<Boolean>

  /**
   * is CCPA (US) opt out active
   */
  val isUsPolicyOptOut: Single<Boolean>

  /**
   * Construct a new stature awareness with explicit provider instances.
   *
   * Prefer using [TmgPrivacyStatuteAwareness] constructor,
   * or use extension function [PluginsRegistry.fromPlugins] to obtain an instance.
   */
  constructor(gdpr: GdprPolicyProducer, ccpa: CcpaPolicyProducer) {

    // zip emits only after both producers emit. The result is true when GDPR applies or the user
    // opted out under the US policy.
    isStatuteActive = Single.zip(
        gdpr.isGdprApplies(),
        ccpa.isUsPolicyOptOut()
    ) { isGdprApplies: Boolean, isUsPolicyOptOut: Boolean -> isGdprApplies || isUsPolicyOptOut }.share()

    isGpdrApplies = gdpr.isGdprApplies()
    isUsPrivacyApplies = ccpa.isUsPolicyApplies()
    isUsPolicyOptOut = ccpa.isUsPolicyOptOut()
  }

  /**
   * single() throws unless the registry holds exactly one producer of each type. fromPlugins
   * returns null in that case instead.
   */
  constructor(pluginsRegistry: PluginsRegistry) : this(
      gdpr = pluginsRegistry.plugins().filterIsInstance<GdprPolicyProducer>().single(),
      ccpa = pluginsRegistry.plugins().filterIsInstance<CcpaPolicyProducer>().single()
  )

}
