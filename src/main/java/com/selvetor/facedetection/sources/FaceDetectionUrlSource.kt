/*
 * Fetches an image by URL through the injected image loader's blocking call. The call waits until
 * subscription, so subscribers should pick a background scheduler.
 */
package com.selvetor.facedetection.sources

import com.selvetor.facedetection.FaceDetectionImage

import io.reactivex.Single
import io.wondrous.sns.ImageLoader

class FaceDetectionUrlSource(
        private val imageLoader: ImageLoader,
        private val url: String
) : FaceDetectionSource {

    override fun load(): Single<FaceDetectionImage> {
        return Single.fromCallable {
            val bitmap = imageLoader.getImageBlocking(url)
            FaceDetectionImage(bitmap)
        }
    }
}
