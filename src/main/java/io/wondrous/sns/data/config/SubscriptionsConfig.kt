/*
 * Wraps a single required PremiumConfig in an immutable data class value.
 */
package io.wondrous.sns.data.config

data class SubscriptionsConfig(
        val premium: PremiumConfig
)
