/*
 * Dagger component that builds the media-upload graph from the two modules on top of an
 * SnsDataComponent. Providers marked MediaUploaderScope yield one shared instance per component.
 */
package sns.media.uploader

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.data.di.SnsDataComponent
import kotlin.jvm.JvmStatic
import sns.media.uploader.internal.MediaUploaderScope

@Component(
    dependencies = [SnsDataComponent::class],
    modules = [MediaUploadModule::class, MediaUploadBindingsModule::class]
)
@MediaUploaderScope
abstract class MediaUploadFeatureComponent : MediaUploadComponent() {
    /**
     * Both context and dataComponent must be set before build, because Dagger's generated builder
     * rejects a missing required dependency when build is called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder
        fun dataComponent(component: SnsDataComponent): Builder
        fun build(): MediaUploadFeatureComponent
    }

    companion object {
        /**
         * JvmStatic lets Java callers call newBuilder on the class itself; the generated Dagger
         * class supplies the builder.
         */
        @JvmStatic
        fun newBuilder(): Builder = DaggerMediaUploadFeatureComponent.builder()
    }
}
