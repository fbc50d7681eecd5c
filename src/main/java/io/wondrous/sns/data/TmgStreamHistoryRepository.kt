/*
 * Loads a streamer's past broadcasts and, for one broadcast, its viewers, new fans and top gifters
 * from the stream-history API. Each method maps the response users to its model and passes
 * metadata.nextCursor on as the page's next key. Names go through fullName, and photos and
 * locations through the converter.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi
import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamUsersResponse
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.data.model.SnsStreamHistoryPage
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.data.model.SnsStreamNewFansPage
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage
import io.wondrous.sns.data.model.SnsStreamViewersPage
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.data.tmg.converter.TmgConverter

/**
 * The streamer's past broadcasts and, for one of them, its viewers, new fans and top gifters, a
 * page at a time; each page's nextPage is the server's next cursor.
 */
class TmgStreamHistoryRepository(
    private val api: TmgStreamHistoryApi,
    private val converter: TmgConverter
) : StreamHistoryRepository {

    /**
     * Only the broadcast id of each entry is kept.
     */
    override fun getStreamHistory(loadSize: Int, cursor: String?): Single<SnsStreamHistoryPage> =
        api.getStreamHistory(loadSize, cursor).map { response ->
            SnsStreamHistoryPage(response.broadcasts.map { SnsStreamHistoryData(it.broadcastId) }, response.metadata.nextCursor)
        }

    /**
     * Only the first image is converted. With no images, convertPhoto gets null.
     */
    override fun getStreamViewers(broadcastId: String, loadSize: Int, cursor: String?): Single<SnsStreamViewersPage> =
        api.getStreamViewers(broadcastId, loadSize, cursor).map { response ->
            SnsStreamViewersPage(
                response.users.map { SnsViewer(it.networkUserId, fullName(it), converter.convertPhoto(it.images?.firstOrNull()), converter.convertLocation(it.location)) },
                response.metadata.nextCursor
            )
        }

    /**
     * New fans take the first image's square URL directly, not a converted photo.
     */
    override fun getStreamNewFans(broadcastId: String, loadSize: Int, cursor: String?): Single<SnsStreamNewFansPage> =
        api.getStreamNewFans(broadcastId, loadSize, cursor).map { response ->
            SnsStreamNewFansPage(
                response.users.map { SnsStreamNewFanData(it.networkUserId, fullName(it), it.images?.firstOrNull()?.square, converter.convertLocation(it.location)) },
                response.metadata.nextCursor
            )
        }

    override fun getStreamTopGifters(broadcastId: String, loadSize: Int, cursor: String?): Single<SnsStreamTopGiftersPage> =
        api.getStreamTopGifters(broadcastId, loadSize, cursor).map { response ->
            SnsStreamTopGiftersPage(
                response.users.map {
                    // A missing diamonds count becomes 0.
                    SnsTopGifter(it.networkUserId, fullName(it), converter.convertPhoto(it.images?.firstOrNull()),
                        converter.convertLocation(it.location), it.diamonds ?: 0L)
                },
                response.metadata.nextCursor
            )
        }

    /**
     * First and last names are joined by the converter, which decides how a null part is handled.
     */
    private fun fullName(user: TmgStreamUsersResponse.User): String = converter.convertFullName(user.firstName, user.lastName)
}
