/*
 * Maps a resolution code to a width, height and frame rate, and turns that triple into the
 * engine's encoder configuration. fromString looks the code up in a fixed table and falls back to
 * 640x360 at 15 fps. internalAgoraConfig builds a new VideoEncoderConfiguration on every read,
 * passing 0 as the bitrate argument. As a data class, two configs with the same width, height and
 * frame rate compare equal, so "360P_10" and "360P_11" are equal though they are separate objects.
 */
package tmg.broadcast.model

import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE

/**
 * The broadcast's video size and frame rate, named by a resolution code such as "360P_4".
 */
data class VideoEncoderConfig(val width: Int, val height: Int, val frameRate: FRAME_RATE) {

    /** The engine's configuration: no bitrate given and fixed portrait orientation. */
    val internalAgoraConfig: VideoEncoderConfiguration
        get() = VideoEncoderConfiguration(
            VideoEncoderConfiguration.VideoDimensions(width, height),
            frameRate,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        )

    companion object {
        // DEFAULT is both the fallback of fromString and the entry for "360P" and "360P_9", so
        // changing it changes those two codes as well.
        private val DEFAULT = VideoEncoderConfig(640, 360, FRAME_RATE.FRAME_RATE_FPS_15)

        // Keys match exactly, case included: "360p_4" misses and gives DEFAULT, while "360P_4"
        // gives 640x360 at 30 fps. The first number is the width, so "240P_4" is 424 wide and 240
        // high, and each "_3" code is square, such as 120x120. No key is null, so a null code
        // always misses.
        private val BY_CODE = mapOf(
            "120P" to VideoEncoderConfig(160, 120, FRAME_RATE.FRAME_RATE_FPS_15),
            "120P_3" to VideoEncoderConfig(120, 120, FRAME_RATE.FRAME_RATE_FPS_15),
            "180P" to VideoEncoderConfig(320, 180, FRAME_RATE.FRAME_RATE_FPS_15),
            "180P_3" to VideoEncoderConfig(180, 180, FRAME_RATE.FRAME_RATE_FPS_15),
            "180P_4" to VideoEncoderConfig(240, 180, FRAME_RATE.FRAME_RATE_FPS_15),
            "240P" to VideoEncoderConfig(320, 240, FRAME_RATE.FRAME_RATE_FPS_15),
            "240P_3" to VideoEncoderConfig(240, 240, FRAME_RATE.FRAME_RATE_FPS_15),
            "240P_4" to VideoEncoderConfig(424, 240, FRAME_RATE.FRAME_RATE_FPS_15),
            "360P" to DEFAULT,
            "360P_9" to DEFAULT,
            "360P_3" to VideoEncoderConfig(360, 360, FRAME_RATE.FRAME_RATE_FPS_15),
            "360P_4" to VideoEncoderConfig(640, 360, FRAME_RATE.FRAME_RATE_FPS_30),
            "360P_6" to VideoEncoderConfig(360, 360, FRAME_RATE.FRAME_RATE_FPS_30),
            "360P_7" to VideoEncoderConfig(480, 360, FRAME_RATE.FRAME_RATE_FPS_15),
            "360P_8" to VideoEncoderConfig(480, 360, FRAME_RATE.FRAME_RATE_FPS_30),
            "360P_10" to VideoEncoderConfig(640, 360, FRAME_RATE.FRAME_RATE_FPS_24),
            "360P_11" to VideoEncoderConfig(640, 360, FRAME_RATE.FRAME_RATE_FPS_24),
            "480P" to VideoEncoderConfig(640, 480, FRAME_RATE.FRAME_RATE_FPS_15),
            "480P_3" to VideoEncoderConfig(480, 480, FRAME_RATE.FRAME_RATE_FPS_15),
            "480P_4" to VideoEncoderConfig(640, 480, FRAME_RATE.FRAME_RATE_FPS_30),
            "480P_6" to VideoEncoderConfig(480, 480, FRAME_RATE.FRAME_RATE_FPS_30),
            "480P_8" to VideoEncoderConfig(840, 480, FRAME_RATE.FRAME_RATE_FPS_15),
            "480P_9" to VideoEncoderConfig(840, 480, FRAME_RATE.FRAME_RATE_FPS_30),
            "720P" to VideoEncoderConfig(1280, 720, FRAME_RATE.FRAME_RATE_FPS_15),
            "720P_3" to VideoEncoderConfig(1280, 720, FRAME_RATE.FRAME_RATE_FPS_30),
            "720P_5" to VideoEncoderConfig(960, 720, FRAME_RATE.FRAME_RATE_FPS_15),
            "720P_6" to VideoEncoderConfig(960, 720, FRAME_RATE.FRAME_RATE_FPS_30)
        )

        /** A null, empty or unknown code gives 640x360 at 15 fps. */
        @JvmStatic
        fun fromString(code: String?): VideoEncoderConfig = BY_CODE[code] ?: DEFAULT
    }
}
