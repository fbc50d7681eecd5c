/*
 * Declares the broadcast and user metadata calls. Switching video features, updating the guest
 * display and viewing a broadcast are Completables. One-shot loads of broadcast metadata and
 * streamer profiles are Singles. Realtime messages for broadcasts, users and moderation warnings
 * come as Flowables, and guest display and streamer profile updates come as Observables.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.model.videofeatures.VideoFeature
import io.wondrous.sns.data.realtime.RealtimeMessage

interface MetadataRepository {

    /**
     * The feature must be a VideoFeature value; deactivateFeature takes the same kind of value.
     */
    fun activateFeature(broadcastId: String, @VideoFeature feature: String): Completable

    fun broadcastMetadata(broadcastId: String): Flowable<RealtimeMessage>

    fun clearBroadcastMetadataCache(broadcastId: String)

    fun deactivateFeature(broadcastId: String, @VideoFeature feature: String): Completable

    fun getBroadcastMetadata(broadcastId: String): Single<BroadcastMetadataResponse>

    /**
     * Unlike the other calls, this returns the metrics directly rather than as a stream, so the
     * caller gets them synchronously.
     */
    fun getBroadcastMetrics(broadcastId: String): BroadcastMetrics

    fun getGuestDisplay(broadcastId: String): Observable<GuestDisplay>

    fun getStreamerProfile(userId: String): Single<StreamerProfile>

    fun getStreamerProfile(userId: String, includes: List<String>): Single<StreamerProfile>

    fun moderationMessages(userId: String): Flowable<SnsUserWarning>

    fun privateBroadcastMetadata(broadcastId: String): Flowable<RealtimeMessage>

    fun streamerProfileUpdates(userId: String, includes: List<String>): Observable<StreamerProfile>

    fun updateGuestDisplay(broadcastId: String, display: GuestDisplay): Completable

    fun userMetadata(@TmgUserId userId: String): Flowable<RealtimeMessage>

    fun viewBroadcast(): Completable
}
