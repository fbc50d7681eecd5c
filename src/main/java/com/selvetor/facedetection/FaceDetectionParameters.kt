/*
 * Holds the accepted range of face counts and a required prominence threshold.
 */
package com.selvetor.facedetection

import kotlin.ranges.IntRange

data class FaceDetectionParameters(
        val requiredFaceCount: IntRange,
        val requiredProminence: Float
)
