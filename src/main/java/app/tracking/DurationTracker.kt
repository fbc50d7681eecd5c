package app.tracking

import app.bridge.AudioStatusManager
import app.events.EventController
import app.tracking.api.TrackingHandler
import io.adjoe.protection.c0_2
import java.util.Random

/**
 * This class handles duration update events and samples them according to the sample rate.
 */
class DurationTracker(
    @JvmField val eventController: EventController,
    @JvmField val sampleRate: Float,
    @JvmField val viewingToken: String,
    @JvmField val viewingId: String,
) : TrackingHandler {

    /**
     * a [Random] instance for sampling.
     */
    @JvmField
    val random = Random()

    override suspend fun onDurationUpdate(duration: Long) {
        // Zero or negative durations are dropped before any random draw is made.
        if (duration <= 0) return

        val tracking = sampleRate

        // If the sample rate doesn't exist we should default.
        val shouldUseDefaultSampleRate = tracking == -1f

        // -1 marks a missing rate. nextFloat is in [0, 1), so a rate of 0 never samples, 1 always
        // does, and the 0.2 default sends about one update in five.
        val shouldSample = when (shouldUseDefaultSampleRate) {
            true -> random.nextFloat() <= DEFAULT_SAMPLE_RATE
            else -> random.nextFloat() < tracking
        }

        if (shouldSample) {
            // Digits only, so the duration needs no escaping. Escaping backslashes before quotes
            // keeps a quote's added backslash from being doubled: a'b becomes a\'b.
            val durationText = duration.toString()
            // Throws ClassCastException if the controller is any other implementation.
            val controller = eventController as c0_2
            (controller.d as AudioStatusManager).evaluate(
                "HYPREventController.sendDurationUpdateTracking('${escapeForScript(viewingToken)}', '$durationText', '${escapeForScript(viewingId)}')"
            )
        }
    }

    // Keeps values inside a single-quoted script string literal
    private fun escapeForScript(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    /**
     * The remaining tracking events are no-ops.
     */

    override suspend fun onStart() {}

    override suspend fun onFirstQuartile() {}

    override suspend fun onMidpoint() {}

    override suspend fun onThirdQuartile() {}

    override suspend fun onComplete() {}

    override suspend fun onPause() {}

    override suspend fun onResume() {}

    override suspend fun onMute() {}

    override suspend fun onUnmute() {}

    override suspend fun onSkip() {}

    override suspend fun onClick() {}

    override suspend fun onClose() {}

    override suspend fun onReplay() {}

    override suspend fun onImpression() {}

    companion object {
        /**
         * This sample rate is used if no sample rate is set (-1).
         * 1 is 100% sampling and 0 is 0% sampling.
         */
        const val DEFAULT_SAMPLE_RATE = 0.2f
    }
}
