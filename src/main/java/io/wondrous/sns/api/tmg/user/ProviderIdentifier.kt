/*
 * Gson model that reads the provider-side user id from the JSON field providerId.
 */
package io.wondrous.sns.api.tmg.user

import com.google.gson.annotations.SerializedName

data class ProviderIdentifier(@SerializedName("providerId") val providerId: String)
