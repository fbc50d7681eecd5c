/*
 * Declares scheduled show operations: a cursor-paged show list, single shows and user info. It
 * also covers create, edit, delete, subscribe, unsubscribe and report actions, which emit Unit
 * through Observables.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import kotlin.Unit

interface ScheduledShowsRepository {
    /**
     * Only limit is required; type, locale languages and cursor default to null, so getShows(20)
     * passes just the limit.
     */
    fun getShows(limit: Int, type: String? = null, localeLanguages: List<String>? = null, cursor: String? = null): Single<CursorPage<ScheduledShow>>
    fun getShow(uuid: String): Observable<ScheduledShow>
    fun getUserInfo(): Observable<ScheduledShowsUserInfo>
    fun createShow(title: String, description: String, startTimesTamp: Long): Observable<Unit>
    fun editShow(title: String, description: String, startTimesTamp: Long, uuid: String): Observable<Unit>
    fun deleteShow(uuid: String): Observable<Unit>
    fun subscribeToShow(uuid: String): Observable<Unit>
    fun unsubscribeFromShow(uuid: String): Observable<Unit>
    fun reportShow(uuid: String): Observable<Unit>
}
