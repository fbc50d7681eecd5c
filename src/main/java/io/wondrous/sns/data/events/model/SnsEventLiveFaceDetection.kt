/*
 * Event body reporting a streamer's face-detection result for one broadcast, with the
 * frame-sampling and threshold settings in use.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * Percentages and frame counts are whole numbers; noFace carries the detection outcome, the other
 * Int fields the settings and the observed face share.
 */
class SnsEventLiveFaceDetection(
    @SerializedName("broadcast_id")
    val broadcastId: String,
    @SerializedName("no_face")
    val noFace: Boolean,
    @SerializedName("minimum_face_percentage_inframe")
    val minimumFacePrecentageInFrame: Int,
    @SerializedName("face_frame_sample_rate")
    val faceFrameSampleRate: Int,
    @SerializedName("consecutive_sampled_frames_without_face")
    val consecutiveSampledFramesWithoutFace: Int,
    @SerializedName("min_sampled_frames_with_face_to_resume")
    val minSampledFramesWithFaceToResume: Int,
    @SerializedName("observed_face_percentage_in_frame")
    val observedFacePercentageInFrame: Int
) : TmgEventBody(schema) {
    private companion object {
        /**
         * Version 1 of the streamer face-detection schema, created once in the companion and
         * passed to TmgEventBody.
         */
        private val schema = TmgEventSchema("s_tmg_streamer_face_detection", 1)
    }
}
