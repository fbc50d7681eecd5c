/*
 * Subclasses call registerExtensionProvider to fill a private multi-valued registry, and both
 * lookups read from it. getExtensions returns everything registered under a descriptor, while
 * getExtension keeps only the first.
 */
package sns.plugins

import javax.inject.Provider
import sns.plugins.internal.ExtensionsRegistry
import sns.plugins.internal.MultiExtensionsRegistry

/**
 * A plugin whose subclass registers its extensions, several under one descriptor if it likes.
 */
abstract class BaseSnsPlugin : SnsPlugin {
    private val extensions: ExtensionsRegistry = MultiExtensionsRegistry()

    protected fun <T : SnsPluginExtension> registerExtensionProvider(
        descriptor: SnsPluginExtensionDescriptor<T>,
        provider: Provider<T>
    ) {
        extensions.register(descriptor, provider)
    }

    @Deprecated(
        "Use getExtensions() to allow returning multiple instances.",
        ReplaceWith("getExtensions(descriptor)")
    )
    /**
     * Gives null when nothing is registered under the descriptor; when there are several, the
     * first one the registry lists wins.
     */
    override fun <T : SnsPluginExtension> getExtension(descriptor: SnsPluginExtensionDescriptor<T>): T? =
        extensions.of(descriptor).firstOrNull()

    override fun <T : SnsPluginExtension> getExtensions(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T> =
        extensions.of(descriptor)
}
