/*
 * Queues media uploads on WorkManager and reports their progress as Rx streams of UploadState.
 * Each upload is first written to MediaUploaderStorage. Then a persistable Uri permission is
 * taken, and a processing worker followed by an upload worker is chained for each item. Bundled
 * uploads join all item chains into a NoOp worker, which can be followed by an optional client
 * completion worker. After the enqueue operation succeeds, progress is read back from stored rows.
 * completionProgress instead reads WorkInfo rows for client completion workers straight from
 * WorkManager's database.
 */
package sns.media.uploader
import android.content.Context
import android.net.Uri
import androidx.core.util.Consumer
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.LiveDataUtils
import androidx.work.impl.utils.RawQueries
import com.meetme.util.androidx.lifecycle.toObservable
import com.meetme.utils.rxjava.andThenJust
import com.meetme.utils.rxjava.defined
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import sns.media.uploader.data.MediaUploaderStorage
import sns.media.uploader.data.State
import sns.media.uploader.data.Upload
import sns.media.uploader.data.UploadRequest
import sns.media.uploader.internal.MediaUploaderScope
import sns.media.uploader.internal.takePersistableUriPermissionForContent
import sns.media.uploader.work.MediaProcessingWorker2
import sns.media.uploader.work.MediaUploadResultsInputMerger
import sns.media.uploader.work.MediaUploadWorker2
import sns.media.uploader.work.NoOpWorker
import sns.media.uploader.work.UploadResult
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Builds the tag shared by the workers of one bundle, e.g. id "abc" gives "bundle_abc". upload and
 * completionProgress must build it the same way for their tags to match.
 */
private fun String.toTagBundleId(): String = "bundle_$this"

@MediaUploaderScope
class WorkManagerMediaUploader @Inject constructor(
    private val context: Context,
    private val storage: MediaUploaderStorage
) : MediaUploader {

    /**
     * Decodes a stored error payload by parsing it as an UploadResult, so a Success payload
     * becomes Completed even though it arrived through the error field. A null errorData reaches
     * the null branch and yields a generic Error.
     */
    private fun toUploadState(uploadId: String, batchId: String?, errorData: String?): UploadState {
        return when (val result = errorData?.let { UploadResult.parse(it) }) {
            is UploadResult.Success -> UploadState.Completed(uploadId, result.mediaId, result.url, batchId)
            is UploadResult.Error -> UploadState.Error(uploadId, result.reason, batchId)
            is UploadResult.SizeExceeded -> UploadState.SizeExceeded(
                uploadId,
                result.reason,
                batchId,
                result.limitBytes
            )
            is UploadResult.AlreadyExists -> UploadState.AlreadyExists(uploadId, result.reason, batchId)
            is UploadResult.Cancelled -> UploadState.Cancelled(uploadId, batchId)
            null -> UploadState.Error(uploadId, "No result data available", batchId)
        }
    }

    /**
     * Turns one storage row into a state. PENDING and UPLOADING both become Update with the stored
     * progress, and ERROR is decoded from errorData. A COMPLETED row with a null mediaId still
     * becomes Completed, with the id defaulted.
     */
    private fun toUploadStateEvents(upload: Upload): UploadState {
        return when (upload.state) {
            State.PENDING, State.UPLOADING -> UploadState.Update(upload.uploadId, upload.progress, upload.batchId)
            State.ERROR -> toUploadState(upload.uploadId, upload.batchId, upload.errorData)
            State.CANCELLED -> UploadState.Cancelled(upload.uploadId, upload.batchId)
            State.COMPLETED -> UploadState.Completed(
                upload.uploadId,
                upload.mediaId ?: "",
                upload.mediaUrl,
                upload.batchId
            )
        }
    }

    /**
     * Each storage emission is the list of rows in the batch, and flatMapIterable emits one state
     * per row. Every emission therefore replays the current state of all items, not only the ones
     * that changed. Unlike progressFor, no terminal-state cut-off is applied.
     */
    private fun progressForBundleItems(bundleId: String): Observable<UploadState> {
        return storage.getUploadsByBatchId(bundleId)
            .flatMapIterable { uploads ->
                uploads.map { toUploadStateEvents(it) }
            }
    }

    override fun completionProgress(
        target: String,
        bundledUploadId: String?
    ): Observable<List<CompletionProgress>> {
        // This query narrows only by target tag; the stricter match on the full tag set happens in
        // the map below.
        val workQuery = WorkQuery.Builder
            .fromTags(listOf(target))
            .build()

        // A row must carry the target, the client-completion tag and, if given, the bundle tag, so
        // only that bundle's completion worker is reported. Without a bundle id, completion
        // workers of every bundle for this target match.
        val tags = mutableListOf(target, "client_completion_worker")
        bundledUploadId?.let {
            tags.add(it.toTagBundleId())
        }
        // Observes WorkInfo LiveData from WorkManagerImpl's internal database through
        // LiveDataUtils deduping. The result is converted to an Observable and moved to the io
        // scheduler for the filtering below.
        val workManager = WorkManagerImpl.getInstance(context)
        return LiveDataUtils.dedupedMappedLiveDataFor(
                workManager.workDatabase.rawWorkInfoDao()
                    .getWorkInfoPojosLiveData(RawQueries.workQueryToRawQuery(workQuery)),
                WorkSpec.WORK_INFO_MAPPER, workManager.workTaskExecutor)
                .toObservable()
            .observeOn(Schedulers.io())
            .map { workInfos: List<WorkInfo> ->
                workInfos.filter { it.tags.containsAll(tags) }
                    .map {
                        // FAILED and SUCCEEDED map to final results carrying the output data.
                        // Every other state, CANCELLED included, becomes Update with the worker's
                        // progress data.
                        when (it.state) {
                            WorkInfo.State.FAILED -> CompletionProgress.Error(it.id, it.outputData)
                            WorkInfo.State.SUCCEEDED -> CompletionProgress.Success(it.id, it.outputData)
                            else -> CompletionProgress.Update(it.id, it.outputData, it.progress)
                        }
                    }
            }
            .distinctUntilChanged()
    }

    /**
     * takeUntil emits the first Completed, Cancelled or Error state and then completes, so a
     * subscriber gets exactly one final event for the item.
     */
    override fun progressFor(uploadId: String): Observable<UploadState> {
        return storage.getUpload(uploadId)
            .defined()
            .map { toUploadStateEvents(it) }
            .takeUntil { it.isTerminalState() }
    }

    /**
     * Works like progressForBundleItems, but over every upload stored for the target, with each
     * emission replaying the state of every row.
     */
    override fun progressForTarget(target: String): Observable<UploadState> {
        return storage.getUploadsByTarget(target)
            .flatMapIterable { uploads ->
                uploads.map { toUploadStateEvents(it) }
            }
    }

    /**
     * Cancels all requests tagged media_uploader. Those are the processing, upload and NoOp
     * workers and the completion worker built by the generic overload. A client request passed in
     * directly is cancelled here only if it carries that tag itself.
     */
    override fun cancelAllUploads() {
        WorkManager.getInstance(context).cancelAllWorkByTag("media_uploader")
    }

    override fun upload(
        target: String,
        mediaUploads: List<MediaUpload>,
        uploadConfig: UploaderConfig,
        bundledUploadId: String?,
        clientCompletionWorkRequest: OneTimeWorkRequest?
    ): Observable<UploadState> {
        // The bundle id serves as every item's batch id and as the source of the bundle tag.
        // Passing one in lets completionProgress find this bundle later.
        val uploadId = bundledUploadId ?: UUID.randomUUID().toString()

        // The MediaUpload's second component becomes the item's own upload id, which the workers
        // are created with. The index records the item's position within the batch.
        val uploadRequests = mediaUploads.mapIndexed { index, (uri, mediaUploadId) ->
            UploadRequest(
                mediaUploadId.toString(),
                target,
                uri,
                uploadId,
                index
            )
        }

        // Rows are stored first, so progressForBundleItems has rows to read once enqueue succeeds.
        // andThenJust forwards the requests and id only after the insert completes, so a failed
        // insert queues no work.
        return storage.addUploads(uploadRequests)
            .andThenJust(Pair(uploadRequests, uploadId))
            .flatMapObservable { (uploadRequests, uploadId) ->
                val tags = listOf(uploadId.toTagBundleId(), "media_uploader")

                // Take a persistable Uri permission for every upload's content before any work is built.
                uploadRequests.forEach { uploadRequest ->
                    takePersistableUriPermissionForContent(context, requireNotNull(uploadRequest.originalUri))
                }

                // Builds one independent chain per item: processing first, then upload.
                val continuations: List<WorkContinuation> = uploadRequests.map { uploadRequest ->
                    val mediaProcessingRequest =
                        // ========================================================================
                        // MediaProcessingWorker2
                        // ========================================================================
                        MediaProcessingWorker2.create(
                            uploadRequest.target,
                            uploadRequest.uploadId,
                            tags,
                            uploadConfig
                        )

                    // The upload worker gets only the chunk size and attempt limit, while the
                    // processing worker above receives the whole config.
                    val mediaUploadRequest =
                        // ========================================================================
                        // MediaUploadWorker2
                        // ========================================================================
                        MediaUploadWorker2.create(
                            uploadRequest.target,
                            uploadRequest.uploadId,
                            tags,
                            uploadConfig.chunkSizeInBytes,
                            uploadConfig.maxUploadAttempts
                        )

                    WorkManager
                        .getInstance(context)
                        .beginWith(listOf(mediaProcessingRequest))
                        .then(mediaUploadRequest)
                }

                // ========================================================================
                // NoOpWorker - Chains all the workers and notifies us when all is complete
                // ========================================================================
                val waitForCompletionWorker = OneTimeWorkRequest
                    .Builder(NoOpWorker::class.java)
                    .setInputMerger(MediaUploadResultsInputMerger::class.java)
                    .addTag("noop")
                    .addTag("media_uploader")
                    .addTag(uploadId.toTagBundleId())
                    .build()

                // combine makes the NoOp worker depend on every item chain, and its
                // MediaUploadResultsInputMerger merges their outputs into its input. The optional
                // client completion request is chained after the NoOp worker.
                var continuation = WorkContinuation
                    .combine(continuations)
                    .then(waitForCompletionWorker)
                clientCompletionWorkRequest?.let { completionRequest ->
                    continuation = continuation.then(completionRequest)
                }

                // Subscription happens on the main thread, where LiveData observers are
                // registered. SUCCESS means the work was queued, not that it finished, and
                // switches to the batch's stored progress. FAILURE rethrows the enqueue error, and
                // the in-progress state maps to an empty stream.
                continuation.enqueue().state.toObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .switchMap { workerState: Operation.State ->
                        when (workerState) {
                            is Operation.State.SUCCESS -> progressForBundleItems(uploadId)
                            is Operation.State.FAILURE -> Observable.error(workerState.throwable)
                            else -> Observable.empty()
                        }
                    }
            }
    }

    /**
     * Single-item path: takes the Uri permission, chains processing then upload plus an optional
     * client step, and then follows the item through progressFor. The workers here carry only the
     * media_uploader tag, with no bundle tag.
     */
    private fun startUploadWork(
        uri: Uri,
        uploadRequest: UploadRequest,
        uploadConfig: UploaderConfig,
        clientCompletionWorkRequest: OneTimeWorkRequest?
    ): ObservableSource<UploadState> {
        // This runs inside the Observable.defer of the single-item upload, so the permission is
        // taken at subscription time, after the row is stored.
        takePersistableUriPermissionForContent(context, uri)

        val tags = listOf("media_uploader")

        // ========================================================================
        // MediaProcessingWorker2
        // ========================================================================
        val mediaProcessingRequest = MediaProcessingWorker2.create(
            uploadRequest.target,
            uploadRequest.uploadId,
            tags,
            uploadConfig
        )

        // ========================================================================
        // MediaUploadWorker2 - Uploads the media in chunks
        // ========================================================================
        val mediaUploadRequest = MediaUploadWorker2.create(
            uploadRequest.target,
            uploadRequest.uploadId,
            tags,
            uploadConfig.chunkSizeInBytes,
            uploadConfig.maxUploadAttempts
        )

        var continuation = WorkManager
            .getInstance(context)
            .beginWith(listOf(mediaProcessingRequest))
            .then(mediaUploadRequest)
        // ========================================================================
        // Client defined completion step (optional)
        // ========================================================================
        clientCompletionWorkRequest?.let { completionRequest ->
            continuation = continuation.then(completionRequest)
        }

        // On SUCCESS this switches to progressFor, which completes at the item's terminal state.
        // The other operation states are handled as in the bundle upload.
        return continuation.enqueue().state.toObservable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .switchMap { workerState: Operation.State ->
                when (workerState) {
                    is Operation.State.SUCCESS -> progressFor(uploadRequest.uploadId)
                    is Operation.State.FAILURE -> Observable.error(workerState.throwable)
                    else -> Observable.empty()
                }
            }
    }

    override fun <T : ListenableWorker> upload(
        target: String,
        mediaUploads: List<MediaUpload>,
        uploadConfig: UploaderConfig,
        bundledUploadId: String?,
        completionWorkerClazz: Class<T>,
        requestModifier: Consumer<OneTimeWorkRequest.Builder>
    ): Observable<UploadState> {
        // The id is resolved here, not in the inner call, so the completion worker's bundle tag
        // matches the batch id; the inner upload then uses this id instead of generating another.
        val uploadId = bundledUploadId ?: UUID.randomUUID().toString()

        // These four tags match what completionProgress filters on, given the same target and
        // bundle id.
        val requestBuilder = OneTimeWorkRequest.Builder(completionWorkerClazz)
            .addTag(uploadId.toTagBundleId())
            .addTag("client_completion_worker")
            .addTag("media_uploader")
            .addTag(target)

        // The caller can change the builder before build(), such as adding input data, constraints
        // or extra tags.
        requestModifier.accept(requestBuilder)
        return upload(target, mediaUploads, uploadConfig, uploadId, requestBuilder.build())
    }

    override fun upload(
        target: String,
        uri: Uri,
        uploadConfig: UploaderConfig,
        clientCompletionWorkRequest: OneTimeWorkRequest?,
        uploadId: UUID
    ): Observable<UploadState> {
        val id = uploadId.toString()
        // Each call gets a fresh batch id, separate from the upload id, so this item is alone in
        // its batch at index 0.
        val batchId = UUID.randomUUID().toString()
        val uploadRequest = UploadRequest(id, target, uri, batchId, 0)

        // defer postpones building and enqueuing the work until the insert completes, so a failed
        // insert queues nothing.
        return storage.addUploads(listOf(uploadRequest))
            .andThen(
                Observable.defer {
                    startUploadWork(
                        uri,
                        uploadRequest,
                        uploadConfig,
                        clientCompletionWorkRequest
                    )
                }
            )
    }
}
