package com.lantabex.ads.privacy

import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Single

/**
 * Returns the registered [TmgPrivacyStatuteAwareness], or builds one from the registered
 * GDPR and CCPA producers. Returns null when either producer is missing.
 */
@JvmName("fromPlugins")
fun PluginsRegistry.fromPlugins(): TmgPrivacyStatuteAwareness? {
  // first try know source-of-truth
  return this
      .plugins()
      .filterIsInstance<TmgPrivacyStatuteAwareness>()
      .singleOrNull()
      ?: kotlin.run {
        // let's see if we have 2 statutes. If any of them is missed - return null.

        val gdpr = plugins()
            .filterIsInstance<GdprPolicyProducer>()
            .singleOrNull() ?: return null

        // singleOrNull gives null for a missing or duplicated producer. In that case no awareness
        // instance is built.
        val ccpa = plugins()
            .filterIsInstance<CcpaPolicyProducer>()
            .singleOrNull() ?: return null

        // Built only when both producers are found exactly once, so this path never throws on a
        // missing producer.
        return TmgPrivacyStatuteAwareness(
            gdpr = gdpr,
            ccpa = ccpa
        )

      }
}

@Suppress("DEPRECATION")
fun GdprPolicyProducer.isGdprApplies(): Single<Boolean> {
  return this.getPolicy(0)
      .map { policy: DataUsagePolicy ->
        policy is GdprDataUsagePolicy
      }
      .toSingle(false)
}

/**
 * Emits whether the producer's policy maps to a non-empty US policy; false when there is none.
 */
@Suppress("DEPRECATION")
fun DataUsagePolicyProducer.isUsPolicyApplies(): Single<Boolean> {
  return this.getPolicy(0)
      .flatMap { it.usConsentData }
      .map { it != UsConsentData() }
      .toSingle(false)
}

/**
 * Reads the same US policy lookup as isUsPolicyApplies but reports its opted-out state.
 */
fun DataUsagePolicyProducer.isUsPolicyOptOut(): Single<Boolean> {
  return this.getPolicy(0)
      .flatMap { it.usConsentData }
      .map { it.optedOut == true }
      .toSingle(false)
}
