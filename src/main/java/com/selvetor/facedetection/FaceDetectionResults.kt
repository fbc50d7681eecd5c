/*
 * Carries the detected faces together with an optional error from detection.
 */
package com.selvetor.facedetection

data class FaceDetectionResults(
        val faces: List<DetectedFace>,
        val error: Throwable?
)
