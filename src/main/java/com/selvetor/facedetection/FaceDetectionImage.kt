/*
 * Wraps a decoded bitmap as the input image for face detection.
 */
package com.selvetor.facedetection

import android.graphics.Bitmap

data class FaceDetectionImage(
    val bitmap: Bitmap
)
