package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.toppicks.TopPicksAnswers
import io.wondrous.sns.data.model.toppicks.TopPicksMatches
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksQuestions

/**
 * Top Picks data for the current user and for others looked up by id. Methods return lazy Rx
 * sources, so nothing is requested until subscription.
 */
interface TopPicksRepository {

    /**
     * Return user's picks.
     */
    fun getPicks(): Single<TopPicksMatches>

    /**
     * Return questions available for answers.
     */
    fun getQuestions(): Single<TopPicksQuestions>

    /**
     * Get current user's answers.
     */
    fun getAnswers(): Single<TopPicksAnswers>

    /**
     * Get user's answers by user id.
     */
    fun getAnswers(id: String): Single<TopPicksAnswers>

    /**
     * Update user's TopPicks answers.
     */
    fun updateAnswers(answers: List<TopPicksNewAnswer>): Completable

    /**
     * Return answers which match with current user.
     */
    fun getMatchingAnswers(id: String): Single<TopPicksAnswers>
}
