package io.wondrous.sns.util

import sns.file.loader.FileLoader
import java.io.File

/**
 * Loads the face-effects AI files through the file loader into a folder under the given cache
 * folder.
 */
class SnsFaceUnityAIDownloadManager(
    private val fileLoader: FileLoader,
    private val cacheDir: File
)
