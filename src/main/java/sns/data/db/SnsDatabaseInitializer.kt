/*
 * At startup, registers an SnsDatabaseProvider built from the startup context as the source of
 * SnsDatabaseComponent in the service locator.
 */
package sns.data.db

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator

class SnsDatabaseInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        locator.registerServiceLazy(SnsDatabaseComponent::class.java, SnsDatabaseProvider(context))
    }

    /**
     * Declares no other initializers that must run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
