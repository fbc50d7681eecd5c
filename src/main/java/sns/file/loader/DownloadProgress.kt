package sns.file.loader

import java.io.File

/**
 * The state of a download: bytes read so far, then the finished file.
 */
sealed class DownloadProgress {
    /** [bytesRead] of [contentLength] bytes (-1 when the length is unknown). */
    data class InProgress(val bytesRead: Long, val contentLength: Long) : DownloadProgress()

    data class Complete(val file: File) : DownloadProgress()
}
