/*
 * Wraps the scheduled-shows API, mapping its responses to models through the converter and turning
 * each Completable result into an Observable that emits Unit once. Only create and edit map their
 * errors through convertScheduledShowsException; the other calls pass API errors on unchanged. No
 * scheduler is applied in this class.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi
import io.wondrous.sns.api.tmg.scheduledshows.request.TmgScheduledShowRequest
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import io.wondrous.sns.data.tmg.converter.TmgConverter

/**
 * Scheduled shows over the TMG API. Creating and editing fail with the converter's scheduled-show
 * exceptions (bad request, limits).
 */
class TmgScheduledShowsRepository(
    private val api: TmgScheduledShowsApi,
    private val converter: TmgConverter
) : ScheduledShowsRepository {

    /**
     * Each item is converted one by one, and the response's next cursor is carried over unchanged.
     */
    override fun getShows(limit: Int, type: String?, localeLanguages: List<String>?, cursor: String?): Single<CursorPage<ScheduledShow>> =
        api.getShows(limit, type, localeLanguages, cursor)
            .map { response -> CursorPage(response.items.map { converter.convertScheduledShow(it) }, response.nextCursor) }

    override fun getShow(uuid: String): Observable<ScheduledShow> =
        api.getShow(uuid).map { converter.convertScheduledShow(it) }.toObservable()

    override fun getUserInfo(): Observable<ScheduledShowsUserInfo> =
        api.getUserInfo().map { converter.convertScheduledShowsUserInfo(it) }.toObservable()

    /**
     * Any error from the API is replaced by the converter's exception. On success the Observable
     * emits Unit once and completes.
     */
    override fun createShow(title: String, description: String, startTimesTamp: Long): Observable<Unit> =
        api.createShow(TmgScheduledShowRequest(title, description, startTimesTamp))
            .onErrorResumeNext { Completable.error(converter.convertScheduledShowsException(it)) }
            .toUnit()

    override fun editShow(title: String, description: String, startTimesTamp: Long, uuid: String): Observable<Unit> =
        api.editShow(uuid, TmgScheduledShowRequest(title, description, startTimesTamp))
            .onErrorResumeNext { Completable.error(converter.convertScheduledShowsException(it)) }
            .toUnit()

    /**
     * Delete, subscribe, unsubscribe and report errors are passed on unconverted.
     */
    override fun deleteShow(uuid: String): Observable<Unit> = api.deleteShow(uuid).toUnit()

    override fun subscribeToShow(uuid: String): Observable<Unit> = api.subscribeToShow(uuid).toUnit()

    override fun unsubscribeFromShow(uuid: String): Observable<Unit> = api.unsubscribeFromShow(uuid).toUnit()

    override fun reportShow(uuid: String): Observable<Unit> = api.reportShow(uuid).toUnit()

    /**
     * Emits Unit when the Completable finishes, so subscribers get onNext then onComplete. An
     * error passes through as it is.
     */
    private fun Completable.toUnit(): Observable<Unit> = toSingleDefault(Unit).toObservable()
}
