/*
 * Contract for reading, creating, updating and deleting moments, their highlights and per-moment
 * share data as RxJava types: reads are Observable streams, creations emit the created object once
 * as a Single, and writes signal only completion.
 */
package sns.moments.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MomentsRepository {
    fun getMoments(
        userId: String,
        sortOrder: String
    ): Observable<List<Moment>>

    /**
     * Takes only a media id, while the emitted MomentCreate holds the full SnsMedia.
     */
    fun createMoment(
        momentId: String,
        mediaId: String,
        subscriberOnly: Boolean
    ): Single<MomentCreate>

    /**
     * The update object carries the values that were set, along with the fields that were
     * assigned.
     */
    fun updateMoment(
        userId: String,
        momentId: String,
        update: MomentUpdate
    ): Completable

    fun deleteMoment(momentId: String): Completable

    fun getHighlights(
        userId: String,
        sortOrder: String
    ): Observable<List<MomentHighlight>>

    fun createHighlight(request: MomentHighlightCreateRequest): Single<MomentHighlight>

    fun getHighlight(userId: String, highlightId: String): Observable<MomentHighlight>

    fun getShareData(momentId: String): Observable<MomentShareData>

    fun updateShareData(item: MomentShareData): Completable

    fun deleteShareData(momentId: String): Completable
}
