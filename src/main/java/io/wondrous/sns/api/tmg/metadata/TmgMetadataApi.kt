package io.wondrous.sns.api.tmg.metadata

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGuestFeature
import io.wondrous.sns.api.tmg.metadata.response.StreamerProfileResponse
import io.wondrous.sns.api.tmg.metadata.response.TmgBroadcastMetadataResponse
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Broadcast metadata and streamer profiles over [api]. A broadcast's metadata is fetched once and
 * kept until [clearBroadcastMetadataCache] drops it.
 */
class TmgMetadataApi @Inject constructor(
    private val api: TmgInternalMetadataApi
) {

    private val broadcastMetadataCache = ConcurrentHashMap<String, TmgBroadcastMetadataResponse>()

    fun getBroadcastMetadata(broadcastId: String): Single<TmgBroadcastMetadataResponse> =
        Single.defer {
            broadcastMetadataCache[broadcastId]?.let { Single.just(it) }
                ?: api.getBroadcastMetadata(broadcastId)
                    .doOnSuccess { broadcastMetadataCache[broadcastId] = it }
        }

    fun clearBroadcastMetadataCache(broadcastId: String) {
        broadcastMetadataCache.remove(broadcastId)
    }

    /** The guest display size ("small", "medium", "large") of the broadcast's guest feature; empty when it has none. */
    fun getGuestDisplay(broadcastId: String): Observable<String> =
        getBroadcastMetadata(broadcastId)
            .flattenAsObservable { it.features }
            .ofType(TmgSnsGuestFeature::class.java)
            .filter { it.settings?.display != null }
            .map { it.settings!!.display!! }

    fun getStreamerProfile(userId: String, include: String): Single<StreamerProfileResponse> =
        api.getStreamerProfile(userId, include)
}
