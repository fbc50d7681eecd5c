package io.wondrous.sns.videocalling.incoming

import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.videocalling.VideoCallUseCaseSelector

/**
 * The incoming video call dialog's model; IncomingVideoCallModule takes it from the assisted
 * factory. It answers the call through the use case the video calling config picks, or rejects it.
 * Its indexed handlers run the lambda each call site passes.
 */
class IncomingVideoCallViewModel(
    private val useCaseSelector: VideoCallUseCaseSelector,
    private val videoCallRepository: VideoCallRepository
) : ViewModel() {

    /** Accepts [call] on the server; emits the accepted call. */
    fun answer(call: VideoCallData): Single<VideoCallData> = useCaseSelector.useCase.flatMap { it.answerCall(call.channelName) }

    /** Rejects [call] on the server. */
    fun decline(call: VideoCallData): Single<VideoCallData> = videoCallRepository.rejectCall(call.channelName)

    companion object {
        /** Tests the call event with the given predicate. */
        @JvmStatic
        fun filterCallEvent(value: Any?, function: Function1<Any?, Any?>): Boolean = function(value) as Boolean

        @JvmStatic
        fun mapVideoCall(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        @JvmStatic
        fun mapCallStatus(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        @JvmStatic
        fun mapAnswerResult(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        @JvmStatic
        fun mapDeclineResult(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        @JvmStatic
        fun handleCallData(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        @JvmStatic
        fun handleCallStatus(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        @JvmStatic
        fun handleAnswer(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        @JvmStatic
        fun handleDecline(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        @JvmStatic
        fun handleRemoteUser(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        @JvmStatic
        fun handleError(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }
    }
}
