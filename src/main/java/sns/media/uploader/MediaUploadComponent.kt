/*
 * Declares what the media-upload dependency graph exposes: the uploader, the URI store, the logout
 * listener and the SNS data component. It also declares members-injection methods for four worker
 * classes.
 */
package sns.media.uploader

import io.wondrous.sns.SnsLogoutListeners
import io.wondrous.sns.data.di.SnsDataComponent
import sns.experimental.SnsInternal
import sns.media.uploader.work.MediaProcessingWorker
import sns.media.uploader.work.MediaProcessingWorker2
import sns.media.uploader.work.MediaUploadUriStore
import sns.media.uploader.work.MediaUploadWorker
import sns.media.uploader.work.MediaUploadWorker2

abstract class MediaUploadComponent {

    abstract fun mediaUploader(): MediaUploader

    internal abstract fun mediaUploadUriStore(): MediaUploadUriStore

    abstract fun logoutListener(): SnsLogoutListeners.OnLogoutListener

    @SnsInternal
    abstract fun dataComponent(): SnsDataComponent

    /**
     * Each overload fills the injected fields of a worker instance that already exists. There is
     * one overload per worker class because Dagger picks the method by parameter type, so adding a
     * worker needs a new overload here.
     */
    internal abstract fun inject(mediaUploadWorker: MediaUploadWorker)
    internal abstract fun inject(mediaUploadWorker: MediaUploadWorker2)
    internal abstract fun inject(mediaProcessingWorker: MediaProcessingWorker)
    internal abstract fun inject(mediaProcessingWorker: MediaProcessingWorker2)
}
