package io.wondrous.sns.premium

import android.content.Context
import sns.premium.data.model.SnsPremiumSubscriptionDefinition

/**
 * The definition used when the builder gives none.
 */
class DefaultPremiumSubscriptionDefinition(private val context: Context) : SnsPremiumSubscriptionDefinition
