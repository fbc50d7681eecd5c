/*
 * Implements the moments repository by sending highlight and moment operations to the TMG API and
 * share-data operations to the local moments DAO. Requests are built from domain values with the
 * converter functions, and responses are mapped back to domain types. Each returned stream
 * subscribes on the IO scheduler, so the work starts there rather than on the caller's thread. No
 * state is kept beyond the two injected dependencies.
 */
package sns.moments.data.tmg

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.media.SnsMedia
import javax.inject.Inject
import javax.inject.Singleton
import sns.data.db.moments.MomentShareDataEntity
import sns.data.db.moments.MomentsDao
import sns.media.api.tmg.TmgMedia
import sns.moments.api.tmg.TmgMoment
import sns.moments.api.tmg.TmgMomentCreateRequest
import sns.moments.api.tmg.TmgMomentCreateResponse
import sns.moments.api.tmg.TmgMomentHighlight
import sns.moments.api.tmg.TmgMomentHighlightCreateRequest
import sns.moments.api.tmg.TmgMomentHighlightCreateResponse
import sns.moments.api.tmg.TmgMomentsApi
import sns.moments.data.Moment
import sns.moments.data.MomentCreate
import sns.moments.data.MomentHighlight
import sns.moments.data.MomentHighlightCreateRequest
import sns.moments.data.MomentShareData
import sns.moments.data.MomentUpdate
import sns.moments.data.MomentsRepository

/**
 * One instance is shared through injection, which is workable because it holds no mutable state.
 */
@Singleton
class TmgMomentsRepository @Inject internal constructor(
        private val api: TmgMomentsApi,
        private val momentsDao: MomentsDao
) : MomentsRepository {

    override fun createHighlight(request: MomentHighlightCreateRequest): Single<MomentHighlight> {
        // Cover media and each item's media are converted to API media, while the highlight id is
        // passed separately as the first API argument.
        val createRequest = TmgMomentHighlightCreateRequest(
                title = request.title,
                media = request.media.toTmgMedia(),
                items = request.items.map(SnsMedia::toTmgMedia)
        )
        // subscribeOn sits after map but still moves the whole upstream, so the request itself
        // starts on IO.
        return api.createHighlight(request.highlightId, createRequest)
                .map(TmgMomentHighlightCreateResponse::toHighlight)
                .subscribeOn(Schedulers.io())
    }

    override fun createMoment(momentId: String, mediaId: String, subscriberOnly: Boolean): Single<MomentCreate> {
        // Only the media id is supplied, and the url is left to the TmgMedia default.
        val request = TmgMomentCreateRequest(media = TmgMedia(id = mediaId), subscriberOnly = subscriberOnly)
        return api.createMoment(momentId, request)
                .map(TmgMomentCreateResponse::toMomentCreate)
                .subscribeOn(Schedulers.io())
    }

    override fun deleteMoment(momentId: String): Completable {
        // Removes the moment remotely only, and any locally stored share data must be cleared
        // separately through deleteShareData.
        return api.delete(momentId)
                .subscribeOn(Schedulers.io())
    }

    override fun deleteShareData(momentId: String): Completable {
        // Share data lives only in the local database, keyed by moment id.
        return momentsDao.deleteMomentShareData(momentId)
                .subscribeOn(Schedulers.io())
    }

    override fun getHighlight(userId: String, highlightId: String): Observable<MomentHighlight> {
        // The API result is converted to an Observable to match the repository interface.
        return api.getHighlight(userId, highlightId)
                .map(TmgMomentHighlight::toHighlight)
                .toObservable()
                .subscribeOn(Schedulers.io())
    }

    override fun getHighlights(userId: String, sortOrder: String): Observable<List<MomentHighlight>> {
        // The response's items list is mapped element by element, so an empty list yields an empty
        // list rather than an error.
        return api.getHighlights(userId, sortOrder)
                .map { it.items.map(TmgMomentHighlight::toHighlight) }
                .toObservable()
                .subscribeOn(Schedulers.io())
    }

    override fun getMoments(userId: String, sortOrder: String): Observable<List<Moment>> {
        // Works like getHighlights, with sortOrder passed to the API unchanged.
        return api.getMoments(userId, sortOrder)
                .map { it.items.map(TmgMoment::toMoment) }
                .toObservable()
                .subscribeOn(Schedulers.io())
    }

    override fun getShareData(momentId: String): Observable<MomentShareData> {
        // The DAO already returns an Observable, so only each emitted entity needs mapping.
        return momentsDao.getMomentShareData(momentId)
                .map(MomentShareDataEntity::toData)
                .subscribeOn(Schedulers.io())
    }

    override fun updateMoment(userId: String, momentId: String, update: MomentUpdate): Completable {
        // Because the patch holds only the fields set on the update, unset properties are not sent
        // as changes.
        return api.patchMoment(userId, momentId, update.toTmgMomentPatch())
                .subscribeOn(Schedulers.io())
    }

    override fun updateShareData(item: MomentShareData): Completable {
        // Converts to an entity holding serializedData before the DAO insert.
        return momentsDao.insertMomentShareData(item.toDataEntity())
                .subscribeOn(Schedulers.io())
    }
}
