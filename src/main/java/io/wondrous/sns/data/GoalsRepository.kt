/*
 * Declares the goal calls a broadcast uses: creating a goal, ending it, and following a user's
 * goal update messages.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.wondrous.sns.data.model.goals.GoalUpdateMessage

interface GoalsRepository {

    fun createGoal(broadcastId: String, title: String, type: String, amount: Int): Completable

    fun endGoal(goalsId: String): Completable

    fun getUserEvents(userId: String): Flowable<GoalUpdateMessage>
}
