package io.wondrous.sns.feed2

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager

/**
 * Loads the face-effects AI files through the download manager, as the config allows.
 */
class FaceUnityLoadingUseCase(
    val downloadManager: SnsFaceUnityAIDownloadManager,
    val configRepository: ConfigRepository
)
