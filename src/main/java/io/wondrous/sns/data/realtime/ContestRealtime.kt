/*
 * Declares the stream of contest-change messages pushed for one user id.
 */
package io.wondrous.sns.data.realtime

import io.reactivex.Flowable
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage

interface ContestRealtime {
    fun userContestEvents(userId: String): Flowable<TmgUserContestChangedMessage>
}
