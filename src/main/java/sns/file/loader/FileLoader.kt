/*
 * Declares download and unzip operations as Rx types. One download form emits DownloadProgress as
 * it reads, one emits the finished File, and one only completes. deleteFile answers synchronously
 * with a Boolean.
 */
package sns.file.loader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * Downloads files into a folder and unzips them.
 */
interface FileLoader {
    fun downloadFileWithProgress(url: String, folderPath: String, fileName: String): Observable<DownloadProgress>

    fun unzipLocalFile(filePath: String, unzipPath: String): Completable

    fun deleteFile(filePath: String): Boolean

    fun downloadFileAsSingle(url: String, folderPath: String, fileName: String): Single<File>

    fun downloadFile(url: String, folderPath: String, fileName: String): Completable
}
