package com.selvetor.facedetection.sources

import com.selvetor.facedetection.FaceDetectionImage
import io.reactivex.Single

/**
 * Where the image for face detection comes from.
 */
interface FaceDetectionSource {

    fun load(): Single<FaceDetectionImage>
}
