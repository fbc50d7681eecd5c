/*
 * Declares poll operations as RxJava Singles: the vote product catalog, a product lookup by
 * diamond amount, and creating, ending and voting on polls.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.polls.PollVoteProduct

interface PollsRepository {
    companion object {
        const val MAX_RETRY = 3L
    }

    /**
     * LinkedHashMap keeps its entries in insertion order.
     */
    fun getProductCatalog(): Single<LinkedHashMap<Float, PollVoteProduct>>

    fun getProductByDiamonds(diamonds: Float): Single<PollVoteProduct>

    fun createPoll(broadcastId: String, title: String, options: List<String>, diamonds: Float?, duration: Long?): Single<Int>

    fun endPoll(pollId: String): Single<Int>

    fun sendVote(pollId: String, optionIndex: Int, productId: String): Single<Int>
}
