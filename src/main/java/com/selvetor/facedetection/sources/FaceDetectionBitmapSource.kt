/*
 * Supplies a bitmap the caller already holds as a face detection image, emitted at once by a
 * single-value Rx stream.
 */
package com.selvetor.facedetection.sources

import android.graphics.Bitmap

import com.selvetor.facedetection.FaceDetectionImage

import io.reactivex.Single

class FaceDetectionBitmapSource(
        private val image: Bitmap
) : FaceDetectionSource {

    override fun load(): Single<FaceDetectionImage> = Single.just(FaceDetectionImage(image))
}
