/*
 * Converts between the upload domain model and the database entity: states map one-to-one in both
 * directions, stored rows become Upload values, and new requests become pending rows tied to a
 * user.
 */
package sns.media.uploader.data

import sns.media.uploader.db.MediaUploadEntity

fun State.toState(): MediaUploadEntity.State =
    when (this) {
        State.PENDING -> MediaUploadEntity.State.PENDING
        State.UPLOADING -> MediaUploadEntity.State.UPLOADING
        State.ERROR -> MediaUploadEntity.State.ERROR
        State.CANCELLED -> MediaUploadEntity.State.CANCELLED
        State.COMPLETED -> MediaUploadEntity.State.COMPLETED
    }

fun MediaUploadEntity.State.toUploadState(): State =
    when(this) {
        MediaUploadEntity.State.PENDING -> State.PENDING
        MediaUploadEntity.State.UPLOADING -> State.UPLOADING
        MediaUploadEntity.State.ERROR -> State.ERROR
        MediaUploadEntity.State.CANCELLED -> State.CANCELLED
        MediaUploadEntity.State.COMPLETED -> State.COMPLETED
    }

/**
 * The entity's resultData becomes the Upload's errorData, which is where uploadFailed stores the
 * failure reason.
 */
fun MediaUploadEntity.toUpload(): Upload =
    Upload(
        uploadId = uploadId,
        target = target,
        originalUri = originalUri,
        uploadFilePath = uploadFilePath,
        state = state.toUploadState(),
        errorData = resultData,
        progress = progress.toDouble(),
        finishedAt = finishedAt,
        mediaId = mediaId,
        mediaUrl = mediaUrl,
        batchId = batchId,
        orderInBatch = orderInBatch,
        compressData = compressData
    )

/**
 * A new row always starts PENDING with no upload file path, media id or media URL; the storage's
 * later update calls fill those in.
 */
fun UploadRequest.toEntity(userId: String): MediaUploadEntity =
    MediaUploadEntity(
        uploadId = uploadId,
        userId = userId,
        target = target,
        originalUri = originalUri,
        uploadFilePath = null,
        state = MediaUploadEntity.State.PENDING,
        mediaId = null,
        mediaUrl = null,
        batchId = batchId,
        orderInBatch = orderInBatch,
        compressData = compressData

    )
