/*
 * Classifies a video as vertical or horizontal from the rotation metadata read with
 * MediaMetadataRetriever. Rotations 90 and 270 count as vertical, and any other value, including
 * null, counts as horizontal. When both stored dimensions are known and the height exceeds the
 * width, the result is flipped.
 */
package sns.media.processor

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

enum class VideoOrientation(
    val rotationDegrees: List<String>,
) {
    VERTICAL(
        rotationDegrees = listOf("90", "270"),
    ),
    HORIZONTAL(
        rotationDegrees = listOf("0", "180"),
    ),
    ;

    companion object {
        private fun fromRotationDegrees(rotation: String?): VideoOrientation =
            if (VERTICAL.rotationDegrees.contains(rotation)) VERTICAL else HORIZONTAL

        /**
         * Any rotation other than 90 or 270, including null, yields VERTICAL here.
         */
        private fun fromRotationDegreesInverse(rotation: String?): VideoOrientation =
            if (VERTICAL.rotationDegrees.contains(rotation)) HORIZONTAL else VERTICAL

        /**
         * use releases the retriever on every return path, and failures from setDataSource
         * propagate to the caller.
         */
        fun getVideoOrientation(context: Context, videoFileUri: Uri): VideoOrientation =
            MediaMetadataRetriever()
                .use { metaRetriever ->
                    metaRetriever.setDataSource(context, videoFileUri)
                    val rotation =
                        metaRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
                        )
                    // A non-numeric dimension string makes toInt throw NumberFormatException.
                    val width =
                        metaRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                        )?.toInt()
                    val height =
                        metaRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                        )?.toInt()

                    if (width != null && height != null) {
                        // For example, a 1080x1920 video with rotation 0 gives VERTICAL, and with
                        // rotation 90 it gives HORIZONTAL.
                        return@use if (height > width) {
                            // If video height is greater than the width, rotation value is inversed.
                            fromRotationDegreesInverse(rotation)
                        } else {
                            fromRotationDegrees(rotation)
                        }
                    }

                    // Without both width and height, only the rotation value is used.
                    return@use fromRotationDegrees(rotation)
                }
    }
}
