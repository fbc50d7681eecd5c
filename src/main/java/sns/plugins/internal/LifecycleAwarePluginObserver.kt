/*
 * Ties a plugin's registration to a lifecycle: the plugin is added to the registry on each start
 * and removed on each stop.
 */
package sns.plugins.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import sns.plugins.SnsPlugin
import sns.plugins.SnsPluginRegistry

internal class LifecycleAwarePluginObserver(
    private val registry: SnsPluginRegistry,
    private val plugin: SnsPlugin
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        registry.registerPlugin(plugin)
    }

    override fun onStop(owner: LifecycleOwner) {
        registry.unregisterPlugin(plugin)
    }
}
