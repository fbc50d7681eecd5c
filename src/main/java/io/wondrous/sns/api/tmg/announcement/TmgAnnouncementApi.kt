/*
 * Fetches announcement pages: pass null as the cursor for the first page, then each response's
 * nextCursor.
 */
package io.wondrous.sns.api.tmg.announcement

import io.reactivex.Single
import io.wondrous.sns.api.tmg.announcement.response.TmgAnnouncementsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TmgAnnouncementApi {

    @GET("announcements")
    fun getAnnouncements(@Query("cursor") cursor: String?): Single<TmgAnnouncementsResponse>
}
