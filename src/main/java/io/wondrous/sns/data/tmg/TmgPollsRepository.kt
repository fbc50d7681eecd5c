/*
 * Implements the polls repository on top of the polls API. Creating, ending and voting turn the
 * API's completion into a Single that emits 200. Product lookups convert API products into a map
 * keyed by diamond price. The three write calls share mapException, which swaps selected HTTP
 * status codes for domain exceptions and passes every other error through unchanged.
 * getProductByDiamonds builds on getProductCatalog, so each lookup fetches the whole catalog
 * again.
 */
package io.wondrous.sns.data.tmg

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.polls.TmgPollsApi
import io.wondrous.sns.api.tmg.polls.request.CreatePollRequest
import io.wondrous.sns.api.tmg.polls.request.PollVoteRequest
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import retrofit2.HttpException

class TmgPollsRepository @Inject constructor(
    private val pollsApi: TmgPollsApi,
    private val converter: TmgConverter
) : PollsRepository {

    /**
     * Only title, options and duration go into the request; duration is narrowed with toInt, and a
     * null duration stays null.
     */
    override fun createPoll(broadcastId: String, title: String, options: List<String>, diamonds: Float?, duration: Long?): Single<Int> {
        return pollsApi.createPoll(
            broadcastId,
            CreatePollRequest(
                title,
                options,
                duration?.toInt()
            )
        ).andThen(Single.just(200))
            .onErrorResumeNext(Function<Throwable, SingleSource<Int>> {
                Single.error(mapException(it))
            })
    }

    /**
     * The vote products keyed by their price in diamonds, in the server's order; a product
     * without currencies is left out.
     */
    override fun getProductCatalog(): Single<LinkedHashMap<Float, PollVoteProduct>> {
        return pollsApi.getProducts()
            .map { products ->
                products.mapNotNull { converter.convertTmgPollVoteProduct(it) }
                    .associateByTo(LinkedHashMap()) { it.purchasePrice }
            }
    }

    override fun getProductByDiamonds(diamonds: Float): Single<PollVoteProduct> {
        // Matching is on the exact Float key, so 10f finds a product priced 10.0, but a price that
        // differs by rounding does not; a miss fails the Single with SnsException.
        return getProductCatalog().map { catalog ->
            catalog[diamonds] ?: throw SnsException("No poll vote product costs $diamonds diamonds")
        }
    }

    override fun endPoll(pollId: String): Single<Int> {
        return pollsApi.endPoll(pollId).andThen(Single.just(200))
            .onErrorResumeNext(Function<Throwable, SingleSource<Int>> {
                Single.error(mapException(it))
            })
    }

    override fun sendVote(pollId: String, optionIndex: Int, productId: String): Single<Int> {
        return pollsApi.vote(pollId, PollVoteRequest(optionIndex, productId)).andThen(Single.just(200))
            .onErrorResumeNext(Function<Throwable, SingleSource<Int>> {
                Single.error(mapException(it))
            })
    }

    /**
     * Maps 400 to SnsException carrying the response, 404 to ApiNotFoundException and 503 to
     * TemporarilyUnavailableException; any other status code, or an error that is not an
     * HttpException, is returned as it is.
     */
    private fun mapException(throwable: Throwable): Throwable {
        var exception = throwable
        if (exception is HttpException) {
            when (exception.code()) {
                400 -> exception = SnsException("Create Poll failed with ${exception.response()}")
                404 -> exception = ApiNotFoundException("API does not exist")
                503 -> exception = TemporarilyUnavailableException("Polls is in maintenance")
            }
        }
        return exception
    }
}
