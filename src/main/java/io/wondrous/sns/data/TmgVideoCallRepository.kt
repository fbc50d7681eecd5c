/*
 * Wraps the video call API and the realtime event stream behind VideoCallRepository, converting
 * raw responses into VideoCallData and turning HTTP failures into domain exceptions. A small LRU
 * cache keyed by channel name is shared by every path: starting or accepting a call and incoming
 * realtime response messages store data, cancelling or rejecting removes it, and getCallData reads
 * it before going to the network. Methods that only send a command return the API's Completable
 * unchanged, with no error mapping.
 */
package io.wondrous.sns.data

import android.util.Base64
import androidx.collection.LruCache
import com.google.gson.Gson
import com.meetme.utils.rxjava.asMaybe
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.api.tmg.videocall.request.IncomingVideoCallRequest
import io.wondrous.sns.api.tmg.videocall.request.ReportRequest
import io.wondrous.sns.api.tmg.videocall.request.StartCallRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallOptOutRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallSettingsRequest
import io.wondrous.sns.data.exception.SnsBannedException
import io.wondrous.sns.data.exception.SnsMaintenanceException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallBusyException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallNotFoundException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallUserNotReceivingCallsException
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallResponseRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse
import io.wondrous.sns.data.model.videocall.VideoCallState
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * Being a singleton, one instance and therefore one cache is shared by every caller of the
 * repository.
 */
@Singleton
class TmgVideoCallRepository @Inject constructor(
    private val mVideoCallApi: TmgVideoCallApi,
    private val mRealtimeApi: TmgRealtimeApi,
    private val mConverter: TmgConverter,
    private val mGson: Gson
) : VideoCallRepository {

    /**
     * Holds at most two entries, since the default entry size is one; adding a third evicts the
     * least recently used channel.
     */
    private val lru = LruCache<String, VideoCallData>(2)

    // Cached call data first, otherwise fetched from the API
    private fun fetchCallData(channelName: String): Single<VideoCallData> {
        // The cache lookup runs when this method is called, not when the Single is subscribed.
        return asMaybe(lru[channelName])
            .switchIfEmpty(
                mVideoCallApi.getCall(channelName)
                    .map { mConverter.convertVideoCallResponse(it) }
            )
    }

    /**
     * Maps status codes for the settings, start-call and realtime paths. For example, a 429 or 409
     * becomes SnsVideoCallBusyException, and any unlisted code such as 500 becomes
     * SnsMaintenanceException. Errors that are not HttpException are returned unchanged.
     */
    private fun parseHttpError(it: Throwable): Throwable {
        return if (it is HttpException) {
            when (it.code()) {
                502, 503 -> SnsMaintenanceException()
                403 -> SnsBannedException()
                406 -> SnsVideoCallUserNotReceivingCallsException()
                429, 409 -> SnsVideoCallBusyException()
                else -> SnsMaintenanceException()
            }
        } else it
    }

    /**
     * Only a 404 is translated, into SnsVideoCallNotFoundException; every other error, HTTP or
     * not, is re-emitted as is. It returns a Single so it can be passed straight to
     * onErrorResumeNext.
     */
    private fun <T> parseUpdateHttpError(it: Throwable): Single<T> {
        return Single.error(
            if (it is HttpException && it.code() == 404) {
                SnsVideoCallNotFoundException()
            } else it
        )
    }

    private fun encodeScreenshot(screenshot: ByteArray): String {
        // URL_SAFE swaps the characters + and / for - and _ in the encoded text.
        return Base64.encodeToString(screenshot, Base64.URL_SAFE)
    }

    /**
     * Only VideoCallResponseRealtimeMessage carries call data, so other message types pass through
     * without touching the cache.
     */
    private fun <T : VideoCallRealtimeMessage> updateCacheOnNext(source: Flowable<T>): Flowable<T> = source.doOnNext {
        if (it is VideoCallResponseRealtimeMessage) {
            lru.put(it.payload.channelName, it.payload)
        }
    }

    private fun updateCacheOnNext(source: Single<VideoCallData>): Single<VideoCallData> = source.doOnSuccess {
        lru.put(it.channelName, it)
    }

    /**
     * Any state other than these four throws as soon as this is called, before a request is built.
     */
    private fun videoCallStateApiValue(state: VideoCallState) = when (state) {
        VideoCallState.ACCEPTED -> "accepted"
        VideoCallState.CANCELLED -> "canceled"
        VideoCallState.DIALING -> "dialing"
        VideoCallState.REJECTED -> "rejected"
        else -> throw IllegalArgumentException("Unknown call state: $state")
    }

    /**
     * The cache is written only on success, so a failed accept leaves any earlier cached data for
     * the channel in place.
     */
    override fun acceptCall(channelName: String, sharedSecret: String?): Single<VideoCallData> {
        return mVideoCallApi.updateCall(
            channelName,
            IncomingVideoCallRequest(videoCallStateApiValue(VideoCallState.ACCEPTED), sharedSecret)
        )
            .map { mConverter.convertVideoCallResponse(it) }
            .let { updateCacheOnNext(it) }
            .onErrorResumeNext { parseUpdateHttpError(it) }
    }

    /**
     * Removing the entry makes a later getCallData for this channel fetch fresh data from the API.
     */
    override fun cancelCall(channelName: String): Single<VideoCallData> {
        return mVideoCallApi.updateCall(
            channelName,
            IncomingVideoCallRequest(videoCallStateApiValue(VideoCallState.CANCELLED))
        )
            .map { mConverter.convertVideoCallResponse(it) }
            .doOnSuccess { lru.remove(it.channelName) }
            .onErrorResumeNext { parseUpdateHttpError(it) }
    }

    override fun getCallData(channelName: String): Single<VideoCallData> {
        // defer repeats the cache lookup on each subscription, so a retry sees entries cached
        // after this call was made.
        return Single.defer { fetchCallData(channelName) }
            .onErrorResumeNext { parseUpdateHttpError(it) }
    }

    override fun getSettings(): Single<VideoCallSettingsResponse> {
        return mVideoCallApi.getVideoCallSettings()
            .map { mConverter.convertVideoCallSettingsResponse(it) }
            .onErrorResumeNext { Single.error(parseHttpError(it)) }
    }

    /**
     * Errors from joining, leaving, opting out and changing settings reach the caller
     * untranslated.
     */
    override fun joinCall(channelName: String): Completable {
        return mVideoCallApi.joinCall(channelName)
    }

    override fun leaveCall(channelName: String, reason: String): Completable {
        return mVideoCallApi.leaveCall(channelName, reason)
    }

    override fun optOut(seconds: Long): Completable {
        return mVideoCallApi.optOut(VideoCallOptOutRequest(seconds))
    }

    override fun rejectCall(channelName: String): Single<VideoCallData> {
        return mVideoCallApi.updateCall(
            channelName,
            IncomingVideoCallRequest(videoCallStateApiValue(VideoCallState.REJECTED))
        )
            .map { mConverter.convertVideoCallResponse(it) }
            .doOnSuccess { lru.remove(it.channelName) }
            .onErrorResumeNext { parseUpdateHttpError(it) }
    }

    override fun report(
        @TmgUserId
        userId: String,
        channelName: String,
        screenshot: ByteArray?
    ): Completable {
        // fromCallable delays encoding until subscription and turns an encoding failure into an
        // error signal. A null screenshot sends the report without one.
        return if (screenshot != null) {
            Single.fromCallable { encodeScreenshot(screenshot) }
                .flatMapCompletable { mVideoCallApi.report(ReportRequest(userId, channelName, it)) }
        } else {
            mVideoCallApi.report(ReportRequest(userId, channelName, null))
        }
    }

    override fun setSettings(acceptIncomingCalls: Boolean): Completable {
        return mVideoCallApi.setVideoCallSettings(VideoCallSettingsRequest(acceptIncomingCalls))
    }

    override fun startCall(
        @TmgUserId
        userId: String,
        publicKey: String?
    ): Single<VideoCallData> {
        // With parseHttpError, a 406 here surfaces as SnsVideoCallUserNotReceivingCallsException.
        return mVideoCallApi.startCall(StartCallRequest(userId, publicKey))
            .map { mConverter.convertVideoCallResponse(it) }
            .let { updateCacheOnNext(it) }
            .onErrorResumeNext { Single.error(parseHttpError(it)) }
    }

    override fun userNotifications(): Flowable<VideoCallRealtimeMessage> {
        // Each event is parsed with Gson, converted, and filtered by type, which drops messages
        // that are not video call messages. A Gson parse error is not an HttpException, so it
        // reaches subscribers unchanged and ends the stream.
        return mRealtimeApi.authenticatedEvents("/call_notifications")
            .map { (element) -> mGson.fromJson(element, TmgRealtimeMessage::class.java) }
            .map { mConverter.convertRealtimeMessage(it) }
            .ofType(VideoCallRealtimeMessage::class.java)
            .let { updateCacheOnNext(it) }
            .onErrorResumeNext { e: Throwable -> Flowable.error(parseHttpError(e)) }
    }
}
