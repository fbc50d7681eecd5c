/*
 * The url that authorize returns for the provider's sign-in.
 */
package io.wondrous.sns.api.tmg.connect.response

import com.google.gson.annotations.SerializedName

data class TmgAuthorization(
    @SerializedName("url") val url: String
)
