/*
 * Reads a user's spotlight details with cursor paging, and uses a spotlight for a given order,
 * product and broadcast.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.spotlight.SpotlightsDetails

interface SpotlightsRepository {
    fun getSpotlightsDetails(userId: String, limit: Int, cursor: String?): Single<SpotlightsDetails>
    fun useSpotlight(orderId: String, productId: String, userId: String, broadcastId: String): Completable
}
