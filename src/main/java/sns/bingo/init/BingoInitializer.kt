/*
 * Registers the bingo component with the SNS service locator only after the data component has
 * been added, so bingo setup always follows data setup. The component is built lazily on first
 * request from the context, that data component, and the image loader and economy services in the
 * same locator.
 */
package sns.bingo.init

import android.content.Context
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.services.SnsServiceLocator
import sns.bingo.SnsBingoComponent
import sns.economy.Economy
import androidx.startup.Initializer

/**
 * An [Initializer] that registers [SnsBingoComponent] to the [SnsServiceLocator]
 */
class BingoInitializer : Initializer<Unit> {

    /**
     * No startup initializers are listed; the wait for the data layer comes from the
     * whenServiceAdded callback below.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        locator.whenServiceAdded(SnsDataComponent::class.java) { dataComponent ->
            locator.registerServiceLazy(SnsBingoComponent::class.java) {
                // ImageLoader and Economy are looked up only when this factory first runs, so they
                // must be registered in the locator by then.
                val snsComponent = SnsBingoComponent.fromBuilder()
                        .context(context)
                        .dataComponent(dataComponent.get())
                        .imageLoader(AndroidServiceLocator.requireSnsLocator(context).requireService(ImageLoader::class.java))
                        .economyManager(AndroidServiceLocator.requireSnsLocator(context).requireService(Economy::class.java))
                        .build()
                snsComponent
            }
        }
    }
}
