/*
 * Registers the animation component with the service locator once a logger service has been added.
 * The registration supplies a factory that builds the component from the context and five services
 * fetched from the locator. The file loader, image loader, sound pool and sound manager must
 * therefore be present when that factory runs.
 */
package sns.anim.init

import android.content.Context
import android.media.SoundPool
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.services.SnsServiceLocator
import sns.anim.SnsAnimationComponent
import sns.file.loader.FileLoader
import sns.sound.manager.SoundManager
import androidx.startup.Initializer

class AnimationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val locator: SnsServiceLocator = AndroidServiceLocator.requireSnsLocator(context)
        locator.whenServiceAdded(SnsLogger::class.java) {
            locator.registerServiceLazy(SnsAnimationComponent::class.java) {
                SnsAnimationComponent.fromBuilder()
                    .context(context)
                    .logger(locator.requireService(SnsLogger::class.java))
                    .fileLoader(locator.requireService(FileLoader::class.java))
                    .imageLoader(locator.requireService(ImageLoader::class.java))
                    .soundPool(locator.requireService(SoundPool::class.java))
                    .soundManager(locator.requireService(SoundManager::class.java))
                    .build()
            }
        }
    }

    /**
     * No startup ordering is declared; the wait for the logger above handles sequencing.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
