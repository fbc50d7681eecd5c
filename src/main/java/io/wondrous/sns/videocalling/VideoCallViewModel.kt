package io.wondrous.sns.videocalling

import android.content.SharedPreferences
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.RxViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.broadcast.StreamingViewModel
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.videocall.VideoCallData
import java.util.UUID

/**
 * The video call screen's state, over the call, profile, gifts and economy data.
 */
class VideoCallViewModel(
    private val appSpecifics: SnsAppSpecifics,
    private val profileRepository: SnsProfileRepository,
    private val preferences: SharedPreferences,
    private val configRepository: ConfigRepository,
    private val airbrushEnabledPreference: VideoCallAirbrushEnabledPreference,
    private val videoCallRepository: VideoCallRepository,
    private val giftsRepository: GiftsRepository,
    private val economyManager: SnsEconomyManager,
    private val relationsRepository: RelationsRepository,
    private val useCaseSelector: VideoCallUseCaseSelector
) : RxViewModel() {

    /** Asks the server for a call with [userId], through the use case the video calling config picks. */
    fun startCall(userId: String): Single<VideoCallData> = useCaseSelector.useCase.flatMap { it.startCall(userId) }

    /** Tells the server this user is in the call's channel. */
    fun joinCall(call: VideoCallData): Completable = videoCallRepository.joinCall(call.channelName)

    /** Leaves the engine's channel when it is on one, then tells the server this user left the call. */
    fun endCall(streaming: StreamingViewModel, call: VideoCallData): Completable =
        streaming.hasChannel()
            .flatMapCompletable(MaybeLeaveTransform(streaming))
            .andThen(videoCallRepository.leaveCall(call.channelName, "hangup"))

    /**
     * Sends the gift [product] to the call's other user [recipientId], as a gift to one user is sent
     * (the mini profile's): with its own order and message ids.
     */
    fun sendGift(product: VideoGiftProduct, recipientId: String, trackingInfo: ProductTrackingInfo?): Single<Boolean> =
        giftsRepository.sendChatGift(UUID.randomUUID(), product.id, recipientId, UUID.randomUUID().toString(),
            "video_call", product.purchaseValue, trackingInfo)
}
