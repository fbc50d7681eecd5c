/*
 * Turns raw events from a user's general realtime channel into contest-change messages.
 */
package io.wondrous.sns.data.realtime

import com.google.gson.Gson
import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import javax.inject.Inject

class TmgContestRealtime @Inject constructor(
    private val realtimeApi: TmgRealtimeApi, private val gson: Gson
) : ContestRealtime {
    /**
     * Each event's message text is parsed with Gson as TmgRealtimeMessage, events whose
     * application is not "contests" are dropped, and ofType keeps only
     * TmgUserContestChangedMessage instances. A parse exception in map ends the stream with an
     * error.
     */
    override fun userContestEvents(userId: String): Flowable<TmgUserContestChangedMessage> =
        realtimeApi.events("/general/user/$userId")
            .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
            .filter { it.application == ApplicationType.CONTESTS }
            .ofType(TmgUserContestChangedMessage::class.java)
}
