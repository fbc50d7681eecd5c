/*
 * Declares a dependency-injection component that supplies an AnimationDisplayManager with its
 * collaborators. Callers either fetch the component registered with the service locator for a
 * context, or build one with Builder by giving it a context, logger, file and image loaders and
 * sound services before calling build.
 */
package sns.anim

import android.content.Context
import android.media.SoundPool
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.services.AndroidServiceLocator
import sns.file.loader.FileLoader
import sns.sound.manager.SoundManager

abstract class SnsAnimationComponent {

    abstract fun inject(animationsDisplayManager: AnimationDisplayManager)

    interface Builder {

        fun context(context: Context): Builder

        fun logger(logger: SnsLogger): Builder

        fun fileLoader(fileLoader: FileLoader): Builder

        fun soundManager(soundManager: SoundManager): Builder

        fun soundPool(soundPool: SoundPool): Builder

        fun imageLoader(imageLoader: ImageLoader): Builder

        fun build(): SnsAnimationComponent
    }

    companion object {

        @JvmStatic
        fun from(context: Context): SnsAnimationComponent =
            AndroidServiceLocator.requireSnsLocator(context).requireService(SnsAnimationComponent::class.java)

        @JvmStatic
        fun fromBuilder(): Builder = SnsAnimationComponentBuilder()
    }
}
