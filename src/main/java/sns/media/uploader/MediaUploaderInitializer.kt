package sns.media.uploader

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.services.AndroidServiceLocator

/**
 * Registers the media upload component with the sns service locator, where the upload workers
 * ([sns.media.uploader.work.ServiceAwaitingInjectableWorker]) and [requireComponent] find it. Its
 * graph needs the data component, so it is registered once that is added, and built on first use.
 */
class MediaUploaderInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        locator.whenServiceAdded(SnsDataComponent::class.java) { dataComponent ->
            locator.registerServiceLazy(MediaUploadComponent::class.java) {
                MediaUploadFeatureComponent.newBuilder()
                    .context(context.applicationContext)
                    .dataComponent(dataComponent.get())
                    .build()
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
