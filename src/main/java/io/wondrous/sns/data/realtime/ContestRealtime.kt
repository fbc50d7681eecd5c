package io.wondrous.sns.data.realtime

import io.reactivex.i_2
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage

interface ContestRealtime {
    /**
     * Stream of contest-change messages for the user with this id.
     */
    fun userContestEvents(userId: String): i_2<TmgUserContestChangedMessage>
}
