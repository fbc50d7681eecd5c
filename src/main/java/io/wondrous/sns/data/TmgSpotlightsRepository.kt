/*
 * Fetches a streamer's spotlight details and pairs them with the assets base URL from the
 * consumables config before conversion, and forwards spotlight use requests to the API.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.live.request.UseSpotlightProductRequest
import io.wondrous.sns.api.tmg.spotlight.TmgSpotlightsApi
import io.wondrous.sns.api.tmg.spotlight.model.TmgSpotlightsDetailsResponse
import io.wondrous.sns.data.model.spotlight.SpotlightsDetails
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgSpotlightsRepository @Inject constructor(
    private val api: TmgSpotlightsApi,
    private val converter: TmgConverter,
    private val configRepository: ConfigRepository
) : SpotlightsRepository {

    override fun getSpotlightsDetails(
        userId: String,
        limit: Int,
        cursor: String?
    ): Single<SpotlightsDetails> {
        // zipWith waits for both the API response and the first config value; if the config stream
        // ends without a value, firstOrError fails the whole Single.
        return api.getStreamerDetails( userId, limit, cursor )
            .zipWith(
                configRepository.consumablesConfig.map { it.assetsBaseUrl }.firstOrError(),
                BiFunction { details: TmgSpotlightsDetailsResponse, assetsBaseUrl: String ->
                    converter.convertSpotlightsDetails( details, assetsBaseUrl )
                }
            )
            .doOnError { javaClass.simpleName.take( 23 ) }
    }

    override fun useSpotlight(
        orderId: String,
        productId: String,
        userId: String,
        broadcastId: String
    ): Completable {
        // The order id is passed apart from the body, which carries the product, user and
        // broadcast ids.
        val body = UseSpotlightProductRequest( productId, userId, broadcastId )
        return api.useSpotlight( orderId, body )
    }
}
