/*
 * Gson fills this Throwable's private reason from the JSON message field.
 */
package io.wondrous.sns.api.tmg.subscriptions.error

import com.google.gson.annotations.SerializedName

data class TmgSubscriberNotFoundException(
    @SerializedName("message") private val reason: String
) : Throwable()
