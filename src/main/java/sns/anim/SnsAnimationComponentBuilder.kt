/*
 * A builder for the animation component. Each setter stores one value and returns the builder, so
 * calls chain in any order. build() checks that all six values were set and throws
 * IllegalStateException with that value's message for the first one missing, checked in the order
 * context, sound pool, logger, file loader, image loader, sound manager. It then hands four of the
 * values to a private component, whose inject() copies them into an AnimationDisplayManager's
 * lateinit fields.
 */
package sns.anim

import android.content.Context
import android.media.SoundPool
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.logger.SnsLogger
import sns.file.loader.FileLoader
import sns.sound.manager.SoundManager

/**
 * Collects the component's instances; build() fails when one of them was not set.
 */
class SnsAnimationComponentBuilder : SnsAnimationComponent.Builder {
    private var context: Context? = null
    private var logger: SnsLogger? = null
    private var fileLoader: FileLoader? = null
    private var soundManager: SoundManager? = null
    private var soundPool: SoundPool? = null
    private var imageLoader: ImageLoader? = null

    override fun context(context: Context): SnsAnimationComponent.Builder = apply { this.context = context }

    override fun logger(logger: SnsLogger): SnsAnimationComponent.Builder = apply { this.logger = logger }

    override fun fileLoader(fileLoader: FileLoader): SnsAnimationComponent.Builder = apply { this.fileLoader = fileLoader }

    override fun soundManager(soundManager: SoundManager): SnsAnimationComponent.Builder = apply { this.soundManager = soundManager }

    override fun soundPool(soundPool: SoundPool): SnsAnimationComponent.Builder = apply { this.soundPool = soundPool }

    override fun imageLoader(imageLoader: ImageLoader): SnsAnimationComponent.Builder = apply { this.imageLoader = imageLoader }

    override fun build(): SnsAnimationComponent {
        // Context and SoundPool must be set, yet neither is passed on: the component is made from
        // only the logger, file loader, image loader and sound manager.
        checkNotNull(context) { "Context must be set" }
        checkNotNull(soundPool) { "SoundPool must be set" }
        return Component(
            checkNotNull(logger) { "SnsLogger must be set" },
            checkNotNull(fileLoader) { "FileLoader must be set" },
            checkNotNull(imageLoader) { "ImageLoader must be set" },
            checkNotNull(soundManager) { "SoundManager must be set" }
        )
    }

    private class Component(
        private val logger: SnsLogger,
        private val fileLoader: FileLoader,
        private val imageLoader: ImageLoader,
        private val soundManager: SoundManager
    ) : SnsAnimationComponent() {

        /**
         * AnimationDisplayManager's init calls this before it reads fileLoader and imageLoader.
         * Each call writes the same four instances, so every manager injected by one component
         * shares them.
         */
        override fun inject(animationsDisplayManager: AnimationDisplayManager) {
            animationsDisplayManager.logger = logger
            animationsDisplayManager.fileLoader = fileLoader
            animationsDisplayManager.imageLoader = imageLoader
            animationsDisplayManager.soundManager = soundManager
        }
    }
}
