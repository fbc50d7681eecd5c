package io.wondrous.sns.api.tmg.events

import io.reactivex.Completable
import io.wondrous.sns.api.tmg.events.request.TmgClientEventsRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The client events service: takes a batch of tracked events.
 */
interface TmgEventsApi {

    @POST("events/client")
    fun sendEvents(@Body request: TmgClientEventsRequest): Completable
}
