/*
 * Decodes an image file into a face detection image. Decoding waits until a subscriber arrives,
 * and any exception it throws reaches that subscriber as an error.
 */
package com.selvetor.facedetection.sources

import android.graphics.BitmapFactory

import com.selvetor.facedetection.FaceDetectionImage

import io.reactivex.Single

import java.io.File

class FaceDetectionFileSource(
        private val file: File
) : FaceDetectionSource {

    override fun load(): Single<FaceDetectionImage> {
        return Single.fromCallable {
            val bitmap = BitmapFactory.decodeFile(file.path)
            FaceDetectionImage(bitmap)
        }
    }
}
