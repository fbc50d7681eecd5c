/*
 * Plays sounds from URLs or raw resources through a SoundPool. A URL is downloaded into a cache
 * folder, loaded into the pool, and the sample id is played on the main thread. Both steps are
 * cached Singles kept per URL and per file path, so repeats and prefetches share one download and
 * one load, while a failed step is dropped from its map so the next call retries. One listener
 * matches pool load callbacks to waiting emitters by sample id.
 */
package sns.sound.manager

import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.logger.SnsLogger
import sns.file.loader.FileLoader
import sns.mixins.RxDisposables
import java.io.File
import javax.inject.Inject

class SnsSoundManager @Inject constructor(
    private val context: Context,
    internal val fileLoader: FileLoader,
    private val soundPool: SoundPool,
    private val logger: SnsLogger
) : SoundManager, RxDisposables by RxDisposables.Mixin() {

    /**
     * Stream id of the last played sound; 0 means none, and muting is skipped then.
     */
    private var currentStreamId: Int = 0

    internal val downloadDir = context.cacheDir.resolve(CACHE_DIR_NAME).absolutePath

    /**
     * Guarded by synchronizing on the map itself, as is loadSoundFileTasks.
     */
    private val downloadUrlTasks = hashMapOf<String, Single<File>>()

    private val loadSoundFileTasks = hashMapOf<String, Single<Int>>()

    // Shares one load-complete listener across concurrent loads, routing each result to its emitter by sample id.
    private val compositeSoundLoader = object: SoundPool.OnLoadCompleteListener {

        // Pending loads by sample id, each with a label for error text; every read and write holds
        // this map's lock.
        private val emitters = hashMapOf<Int, Pair<String, SingleEmitter<Int>>>()

        fun loadSound(filePath: String, emitter: SingleEmitter<Int>) {
            loadWith(filePath, emitter) { soundPool.load(filePath, 1) }
        }

        fun loadRawSound(@RawRes soundRes: Int, emitter: SingleEmitter<Int>) {
            loadWith("raw sound: $soundRes", emitter) { soundPool.load(context, soundRes, 1) }
        }

        private fun loadWith(label: String, emitter: SingleEmitter<Int>, load: () -> Int) {
            // onLoadComplete takes the same lock, so a callback that fires right after load()
            // waits until the emitter is stored below.
            synchronized(emitters) {
                // The listener is only set while loads are pending and is cleared once the map
                // empties.
                if (emitters.isEmpty()) {
                    soundPool.setOnLoadCompleteListener(this)
                }
                val soundId = load()
                // A zero sample id is treated as an immediate failure, and no entry is stored.
                if (soundId == 0) {
                    emitter.onError(SnsException("Could not load sound: $label"))
                    if (emitters.isEmpty()) {
                        soundPool.setOnLoadCompleteListener(null)
                    }
                    return
                }
                emitters[soundId] = label to emitter
            }
        }

        override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) = synchronized(emitters) {
            val emitter = emitters.remove(sampleId)
            if (emitter != null) {
                when(status) {
                    // Status 0 is success; any other status fails the emitter.
                    0 -> emitter.second.onSuccess(sampleId)
                    else -> emitter.second.onError(SnsException("Could not load sound: ${emitter.first}; status=$status"))
                }
            }
            if (emitters.isEmpty()) {
                soundPool?.setOnLoadCompleteListener(null)
            }
        }
    }

    private fun createDownloadTask(soundUrl: String): () -> Single<File>  = {
        val fileName = soundUrl.substringAfterLast(File.separator)
        fileLoader.downloadFileAsSingle(soundUrl, downloadDir, fileName)
            .subscribeOn(Schedulers.io())
            .cache()
    }

    private fun createLoadSoundTask(filePath: String): () -> Single<Int> = {
        Single.create<Int> { emitter ->
            compositeSoundLoader.loadSound(filePath, emitter)
        }
            .subscribeOn(Schedulers.io())
            .cache()
    }

    private fun downloadFile(soundUrl: String): Single<File> {
        // getOrPut under the lock ensures one task per URL even with concurrent callers.
        return (synchronized(downloadUrlTasks) { downloadUrlTasks.getOrPut(soundUrl) { createDownloadTask(soundUrl).invoke() } })
            .doOnError {
                // Removing the failed task lets a later call start a fresh download rather than
                // replaying the cached error.
                synchronized(downloadUrlTasks) { downloadUrlTasks.remove(soundUrl) }
                logger.trackException(SnsException("Unable to download sound file", it))
            }

    }

    private fun loadSoundFile(file: File): Single<Int> {
        val filePath = file.absolutePath
        return (synchronized(loadSoundFileTasks) { loadSoundFileTasks.getOrPut(filePath) { createLoadSoundTask(filePath).invoke() } })
            .doOnError {
                synchronized(loadSoundFileTasks) { loadSoundFileTasks.remove(file.absolutePath) }
                logger.trackException(SnsException("Unable to load sound file", it))
            }
    }

    override fun destroy() {
        currentStreamId = 0
        clearDisposables()
        soundPool.release()
    }

    override fun muteCurrentSound() {
        if (currentStreamId == 0) return
        soundPool.setVolume(currentStreamId, 0.0f, 0.0f)
    }

    override fun playLocalSound (@RawRes soundRes: Int) {
        // Raw sounds skip both task maps, so each call loads the resource again.
        disposables += Single.create<Int> { emitter ->
            compositeSoundLoader.loadRawSound(soundRes, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                playSound(it)
            },{
                logger.trackException(SnsException("Unable to download raw sound", it))
            })
    }

    override fun playSound(soundUrl: String) {
        // Errors are ignored here because downloadFile and loadSoundFile already log them.
        disposables += playSoundCompletable(soundUrl).subscribe({}, {})
    }

    override fun playSoundCompletable(soundUrl: String): Completable {
        return downloadFile(soundUrl)
            .flatMap { loadSoundFile(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                playSound(it)
                Completable.complete()
            }
    }

    override fun prefetchSound(soundUrl: String) {
        // Fills the URL and path caches without playing, so a later playSound reuses the finished
        // tasks.
        disposables += downloadFile(soundUrl)
            .flatMap { loadSoundFile(it) }
            .subscribe({}, {})
    }

    private fun playSound(soundId: Int) {
        // Full volume on both channels, priority 1, no loop, normal rate.
        currentStreamId = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
    }

    companion object {
        private const val CACHE_DIR_NAME = "SOUNDS"
    }
}
