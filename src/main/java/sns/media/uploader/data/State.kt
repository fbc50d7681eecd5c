/*
 * Lifecycle states of an upload, mirrored one-to-one by MediaUploadEntity.State.
 */
package sns.media.uploader.data

enum class State {
    PENDING,
    UPLOADING,
    ERROR,
    CANCELLED,
    COMPLETED
}
