package sns.plugins

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.services.AndroidServiceLocator
import java.util.concurrent.CopyOnWriteArrayList
import sns.plugins.internal.LifecycleAwarePluginObserver

/**
 * The registered plugins; an extension lookup asks each of them, in registration order.
 */
class SnsPluginRegistry {
    private val plugins = CopyOnWriteArrayList<SnsPlugin>()

    fun plugins(): Collection<SnsPlugin> = plugins

    fun registerPlugin(plugin: SnsPlugin) {
        plugins += plugin
    }

    fun unregisterPlugin(plugin: SnsPlugin) {
        plugins -= plugin
    }

    fun <T : SnsPluginExtension> getExtensions(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T> =
        plugins.flatMap { it.getExtensions(descriptor) }
}

/** Runs [block] on the extensions registered for [descriptor]. */
fun <T : SnsPluginExtension> SnsPluginRegistry.withExtensions(
    descriptor: SnsPluginExtensionDescriptor<T>,
    block: Collection<T>.() -> Unit
) = getExtensions(descriptor).block()

/** The registry that the context's service locator holds. */
fun requirePluginRegistry(context: Context): SnsPluginRegistry =
    AndroidServiceLocator.requireSnsLocator(context).requireService(SnsPluginRegistry::class.java)

@JvmName("requirePluginRegistryOf")
fun Context.requirePluginRegistry(): SnsPluginRegistry = requirePluginRegistry(this)

/** The plugin stays registered while [token] is started. */
fun registerPlugin(context: Context, plugin: SnsPlugin, token: LifecycleOwner) {
    token.lifecycle.addObserver(LifecycleAwarePluginObserver(requirePluginRegistry(context), plugin))
}

/** Registers a plugin that [initializer] builds on the first extension lookup. */
fun registerPluginLazy(context: Context, initializer: () -> SnsPlugin) {
    requirePluginRegistry(context).registerPlugin(LazySnsPlugin(initializer))
}

private class LazySnsPlugin(initializer: () -> SnsPlugin) : SnsPlugin {
    private val plugin by lazy(initializer)

    @Suppress("DEPRECATION")
    @Deprecated(
        "Use getExtensions() to allow returning multiple instances.",
        ReplaceWith("getExtensions(descriptor)")
    )
    override fun <T : SnsPluginExtension> getExtension(descriptor: SnsPluginExtensionDescriptor<T>): T? =
        plugin.getExtension(descriptor)

    override fun <T : SnsPluginExtension> getExtensions(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T> =
        plugin.getExtensions(descriptor)
}
