/*
 * Declares challenge operations: one user's challenge updates as a Flowable, creating a challenge
 * in a broadcast, and ending a challenge by its id.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.wondrous.sns.data.model.challenges.ChallengeUpdateMessage

interface ChallengesRepository {

    fun getUserEvents(userId: String): Flowable<ChallengeUpdateMessage>

    fun createChallenge(broadcastId: String, title: String, type: String, amount: Int): Completable

    fun endChallenge(challengesId: String): Completable
}
