/*
 * Wires the media upload graph by hand. The builder checks that the context and data component
 * were set and hands them to the constructor. Each shared object is made on first use and then
 * kept, and the inject methods fill the workers' fields from these objects. Asking for one object
 * builds its chain: gson feeds the uri store, and database feeds storage. Storage in turn feeds
 * the uploader, which feeds the logout listener. Use cases and FileDataUseCase are made anew for
 * each injection.
 */
package sns.media.uploader

import android.content.Context
import com.google.gson.Gson
import io.wondrous.sns.SnsLogoutListeners
import io.wondrous.sns.data.di.SnsDataComponent
import sns.media.processor.ImageProcessor
import sns.media.uploader.data.MediaUploaderStorage
import sns.media.uploader.data.TmgMediaUploaderStorage
import sns.media.uploader.db.MediaUploaderDatabase
import sns.media.uploader.internal.FileDataUseCase
import sns.media.uploader.internal.GetMediaUploadInfoUseCase
import sns.media.uploader.internal.GetSingleMediaUploadInfoUseCase
import sns.media.uploader.internal.MediaUploaderLogOutListener
import sns.media.uploader.work.MediaProcessingWorker
import sns.media.uploader.work.MediaProcessingWorker2
import sns.media.uploader.work.MediaUploadUriStore
import sns.media.uploader.work.MediaUploadWorker
import sns.media.uploader.work.MediaUploadWorker2

/**
 * The media upload graph that [MediaUploadFeatureComponent] declares: [MediaUploadModule]'s
 * providers and [MediaUploadBindingsModule]'s bindings over the context and data component given to
 * its builder. What the modules scope with MediaUploaderScope is made once per component.
 */
class DaggerMediaUploadFeatureComponent private constructor(
    private val context: Context,
    private val dataComponent: SnsDataComponent
) : MediaUploadFeatureComponent() {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads of any of these fields
     * still create one instance.
     */
    private val gson: Gson by lazy { MediaUploadModule.providesGson() }

    private val uriStore: MediaUploadUriStore by lazy { MediaUploadModule.providesUploadUriStore(context, gson) }

    private val imageProcessor: ImageProcessor by lazy { MediaUploadModule.providesImageProcessor(context) }

    private val database: MediaUploaderDatabase by lazy { MediaUploadModule.providesUploaderDb(context) }

    /**
     * The dao comes from this component's one database. The same storage instance is shared by the
     * uploader, MediaUploadWorker2 and MediaProcessingWorker2.
     */
    private val storage: MediaUploaderStorage by lazy {
        TmgMediaUploaderStorage(MediaUploadModule.mediaUploaderDao(database), dataComponent.profile())
    }

    private val uploader: MediaUploader by lazy { WorkManagerMediaUploader(context, storage) }

    /**
     * Wraps the same uploader instance that mediaUploader() returns.
     */
    private val logoutListener: SnsLogoutListeners.OnLogoutListener by lazy { MediaUploaderLogOutListener(uploader) }

    /**
     * Builds a fresh use case pair on each call; nothing here is cached between injections.
     */
    private fun singleMediaUploadInfoUseCase() =
        GetSingleMediaUploadInfoUseCase(GetMediaUploadInfoUseCase(dataComponent.media()))

    override fun mediaUploader(): MediaUploader = uploader

    override fun mediaUploadUriStore(): MediaUploadUriStore = uriStore

    override fun logoutListener(): SnsLogoutListeners.OnLogoutListener = logoutListener

    override fun dataComponent(): SnsDataComponent = dataComponent

    /**
     * MediaUploadWorker gets no storage field, unlike MediaUploadWorker2 below.
     */
    override fun inject(mediaUploadWorker: MediaUploadWorker) {
        mediaUploadWorker.fileDataUseCase = FileDataUseCase(context)
        mediaUploadWorker.getSingleMediaUploadInfoUseCase = singleMediaUploadInfoUseCase()
        mediaUploadWorker.mediaRepository = dataComponent.media()
    }

    override fun inject(mediaUploadWorker: MediaUploadWorker2) {
        mediaUploadWorker.mediaRepository = dataComponent.media()
        mediaUploadWorker.mediaUploaderStorage = storage
        mediaUploadWorker.getSingleMediaUploadInfoUseCase = singleMediaUploadInfoUseCase()
        mediaUploadWorker.fileDataUseCase = FileDataUseCase(context)
    }

    override fun inject(mediaProcessingWorker: MediaProcessingWorker) {
        mediaProcessingWorker.processor = imageProcessor
    }

    /**
     * Shares imageProcessor with MediaProcessingWorker and storage with the uploader.
     */
    override fun inject(mediaProcessingWorker: MediaProcessingWorker2) {
        mediaProcessingWorker.processor = imageProcessor
        mediaProcessingWorker.storage = storage
    }

    private class Builder : MediaUploadFeatureComponent.Builder {
        private var context: Context? = null
        private var dataComponent: SnsDataComponent? = null

        override fun context(context: Context): MediaUploadFeatureComponent.Builder = apply { this.context = context }

        override fun dataComponent(component: SnsDataComponent): MediaUploadFeatureComponent.Builder =
            apply { this.dataComponent = component }

        /**
         * checkNotNull throws IllegalStateException naming the missing type when context() or
         * dataComponent() was never called before build().
         */
        override fun build(): MediaUploadFeatureComponent = DaggerMediaUploadFeatureComponent(
            checkNotNull(context) { "${Context::class.java.canonicalName} must be set" },
            checkNotNull(dataComponent) { "${SnsDataComponent::class.java.canonicalName} must be set" }
        )
    }

    companion object {
        /**
         * Lets Java callers reach builder() on the class itself rather than through Companion.
         */
        @JvmStatic
        fun builder(): MediaUploadFeatureComponent.Builder = Builder()
    }
}
