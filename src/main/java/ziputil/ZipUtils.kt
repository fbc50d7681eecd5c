package ziputil

import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Helpers for extracting zip archives.
 */
object ZipUtils {

    /**
     * Writes [entry] of [zipFile] under [outputDir]: a folder entry becomes a folder, a file entry
     * a file. False when it could not be written or would land outside [outputDir].
     */
    @JvmStatic
    fun extractEntry(zipFile: ZipFile, entry: ZipEntry, outputDir: File): Boolean {
        val target = File(outputDir, entry.name)
        if (!target.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
            return false
        }
        return try {
            if (entry.isDirectory) {
                target.isDirectory || target.mkdirs()
            } else {
                val parent = target.parentFile
                if (parent != null && !parent.isDirectory && !parent.mkdirs()) {
                    return false
                }
                zipFile.getInputStream(entry).use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
                true
            }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Closes [zipFile], ignoring null and any error.
     */
    @JvmStatic
    fun closeQuietly(zipFile: ZipFile?) {
        try {
            zipFile?.close()
        } catch (e: IOException) {
            // nothing to do
        }
    }
}
