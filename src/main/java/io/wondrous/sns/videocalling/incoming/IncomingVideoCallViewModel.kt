package io.wondrous.sns.videocalling.incoming

import androidx.lifecycle.ViewModel

/**
 * The incoming video call dialog's model; IncomingVideoCallModule takes it from the assisted
 * factory. Its indexed handlers run the lambda each call site passes.
 */
class IncomingVideoCallViewModel : ViewModel() {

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
