/*
 * Dagger bindings that map the uploader, storage and logout-listener interfaces to their concrete
 * classes. Anything that asks for an interface gets the implementation Dagger constructs.
 */
package sns.media.uploader

import dagger.Binds
import dagger.Module
import io.wondrous.sns.SnsLogoutListeners
import sns.media.uploader.data.MediaUploaderStorage
import sns.media.uploader.data.TmgMediaUploaderStorage
import sns.media.uploader.internal.MediaUploaderLogOutListener

@Module
abstract class MediaUploadBindingsModule {
    @Binds
    abstract fun bindUploader(uploader: WorkManagerMediaUploader): MediaUploader

    @Binds
    abstract fun mediaUploaderStorage(repository: TmgMediaUploaderStorage): MediaUploaderStorage

    /**
     * Internal visibility keeps this binding out of the public API while still supplying the
     * logout listener.
     */
    @Binds
    internal abstract fun bindLogoutListener(mediaUploaderLogOutListener: MediaUploaderLogOutListener): SnsLogoutListeners.OnLogoutListener
}
