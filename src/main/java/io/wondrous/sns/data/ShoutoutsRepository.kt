/*
 * Sends a shoutout message to a broadcast and fetches the shoutout configuration, both as Singles.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig

interface ShoutoutsRepository {
    fun sendShoutout(message: String, broadcastId: String): Single<Shoutout>
    fun getShoutoutConfig(): Single<ShoutoutConfig>
}
