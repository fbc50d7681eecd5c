/*
 * Pairs a retry count with a base URL and derives a download folder from that URL; the companion
 * names the bundle files and the root folder.
 */
package io.wondrous.sns.data.config

data class FaceUnityBundle(
    val retryCount: Long,
    val baseUrl: String?
) {
    /**
     * Computed once on first read: a baseUrl ending in "/beauty" gives "fu_bundles/beauty/", and a
     * null baseUrl gives "fu_bundles/unknown/".
     */
    val downloadDir: String by lazy {
        val bundleName = baseUrl?.substringAfterLast("/") ?: "unknown"
        "$BUNDLES_DIR/$bundleName/"
    }

    companion object {
        const val BUNDLE_FACE_BEAUTIFICATION = "face_beautification.bundle"
        const val BUNDLE_AI_FACE = "ai_face_processor.bundle"
        const val BUNDLE_AI_HAND = "ai_hand_processor.bundle"
        const val BUNDLE_AI_HUMAN = "ai_human_processor.bundle"
        const val BUNDLES_DIR = "fu_bundles"
    }
}
