/*
 * Downloads a file over HTTP while reporting progress, and also unzips archives and deletes files.
 * A download wraps a blocking OkHttp call in an Observable. A network interceptor emits InProgress
 * events while the body is read. The body is written to a ".part" side file and renamed into
 * place, after which a single Complete event carries the file. The Single and Completable variants
 * narrow that stream down to the Complete event. The work runs on whichever thread subscribes, and
 * it runs again for each new subscription.
 */
package sns.file.loader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.util.zip.ZipFile
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import ziputil.ZipUtils

@Singleton
class SnsFileLoader @Inject constructor(
    private val okHttpClient: OkHttpClient
) : FileLoader {

    override fun downloadFileWithProgress(url: String, folderPath: String, fileName: String): Observable<DownloadProgress> {
        // The target path is fixed here, but nothing touches the network until the Observable is
        // subscribed.
        val file = File(folderPath, fileName)
        return Observable.create<DownloadProgress> { emitter: ObservableEmitter<DownloadProgress> ->
            downloadWithProgress(file, url, folderPath, fileName, emitter)
        }
    }

    override fun unzipLocalFile(filePath: String, unzipPath: String): Completable = Completable.fromCallable {
        // require throws IllegalArgumentException when unzip returns false, and fromCallable turns
        // that into the Completable's error.
        require(unzip(filePath, unzipPath)) { "Fail to unzip filePath: $filePath" }
    }

    override fun deleteFile(filePath: String): Boolean {
        return try {
            // delete returns false for a missing file, and any exception is reported as false too.
            File(filePath).delete()
        } catch (e: Exception) {
            false
        }
    }

    override fun downloadFileAsSingle(url: String, folderPath: String, fileName: String): Single<File> {
        // Only the Complete event passes through; if the stream ends without one, firstOrError
        // fails with NoSuchElementException.
        return downloadFileWithProgress(url, folderPath, fileName)
            .ofType(DownloadProgress.Complete::class.java)
            .map { it.file }
            .firstOrError()
    }

    override fun downloadFile(url: String, folderPath: String, fileName: String): Completable {
        return downloadFileAsSingle(url, folderPath, fileName).toCompletable()
    }

    /**
     * Returns true only when the file exists and every entry extracts, so an archive with no
     * entries counts as success; an IOException gives false.
     */
    private fun unzip(filePath: String, unzipPath: String): Boolean {
        val file = File(filePath)
        val unzipDir = File(unzipPath)

        if (!file.exists()) {
            return false
        }

        var zipArchive: ZipFile? = null
        var result = false

        try {
            zipArchive = ZipFile(file)
            val enumeration = zipArchive.entries()
            var doNext = true

            // stop at the first entry that fails to extract
            while (doNext && enumeration.hasMoreElements()) {
                val zipEntry = enumeration.nextElement()
                doNext = ZipUtils.extractEntry(zipArchive, zipEntry, unzipDir)
            }

            result = doNext
        } catch (e: IOException) {
            System.err.println("Error unzipping file:")
            e.printStackTrace(System.err)
        } finally {
            ZipUtils.closeQuietly(zipArchive)
        }

        return result
    }

    @Synchronized
    private fun createFile(path: String, fileName: String): Boolean {
        var result = false

        try {
            val dir = File(path)
            if (dir.exists() || dir.mkdirs()) {
                val file = File(dir, fileName)
                // An existing file is reused, and a finished download then replaces it.
                if (file.exists() || file.createNewFile()) {
                    result = true
                }
            }
        } catch (e: IOException) {
            // failure is reported through the return value
        }

        return result
    }

    private fun downloadWithProgress(
        outputFile: File,
        url: String,
        path: String,
        fileName: String,
        emitter: ObservableEmitter<DownloadProgress>,
    ) {
        // an already downloaded, non-empty file is reported as complete right away
        if (outputFile.exists() && outputFile.length() > 0L) {
            emitter.onNext(DownloadProgress.Complete(outputFile))
            emitter.onComplete()
            return
        }

        try {
            val request: Request = Request.Builder()
                .url(url)
                .build()
            // A per-call client derived from the shared one keeps this emitter's interceptor off
            // the shared client.
            val client = okHttpClient.newBuilder()
                .addNetworkInterceptor(DownloadProgressInterceptor { progress: DownloadProgress.InProgress ->
                    emitter.onNext(progress)
                })
                .build()
            val call = client.newCall(request)
            // Blocks the subscribing thread until the response headers arrive.
            val resp = call.execute()

            // use closes the response whether the write succeeds or throws.
            resp.use { response ->
                if (!response.isSuccessful) {
                    // Only InterruptedIOException is caught below, and any other exception thrown
                    // out of the create lambda reaches subscribers through onError, because
                    // Observable.create catches it.
                    throw IOException("Unexpected response: $response")
                }
                if (!writeResponseBodyToDisk(response.body, path, fileName)) {
                    throw IllegalArgumentException("Downloading Failed filename: $fileName")
                }
                emitter.onNext(DownloadProgress.Complete(outputFile))
                emitter.onComplete()
            }
        } catch (e: InterruptedIOException) {
            emitter.onError(e)
        }
    }

    private fun writeResponseBodyToDisk(body: ResponseBody?, path: String, fileName: String): Boolean {
        if (body == null) {
            return false
        }

        return if (createFile(path, fileName)) {
            val outputFile = File(path, fileName)
            // the body goes to a side file that is moved into place only when the whole body,
            // as far as its declared length tells, was written
            val partFile = File(path, "$fileName.part")
            // The stream is copied in 4096-byte chunks. With a declared length of 1000, writing
            // 1000 bytes counts as complete, while writing 800 does not, leaving the target
            // untouched. A length of -1 means the length is unknown, and it accepts any size.
            val complete = body.byteStream().use { input ->
                partFile.outputStream().use { output ->
                    val written = input.copyTo(output, 4096)
                    val expected = body.contentLength()
                    expected < 0L || written == expected
                }
            }
            // The result is true only when the copy is complete and the rename also succeeds.
            complete && partFile.renameTo(outputFile)
        } else {
            false
        }
    }
}
