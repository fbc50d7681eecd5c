/*
 * Maps named export resolutions to their pixel width and height and parses labels such as "1080p".
 * A null or unknown label falls back to 720p.
 */
package sns.media.processor

enum class VideoExportQuality(
    internal val width: Int,
    internal val height: Int,
) {
    R480p(640, 480),
    R540p(960, 540),
    R720p(1280, 720),
    R1080p(1920, 1080),
    R2k(2560, 1440),
    R4k(3840, 2160),
    ;

    companion object {
        fun from(rawValue: String?): VideoExportQuality = when (rawValue) {
            "480p" -> R480p
            "540p" -> R540p
            "720p" -> R720p
            "1080p" -> R1080p
            "2k" -> R2k
            "4k" -> R4k
            else -> R720p
        }
    }
}
