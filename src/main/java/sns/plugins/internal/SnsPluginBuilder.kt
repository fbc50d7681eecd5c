/*
 * Collects plugin extensions through chained add calls and produces a plugin that reads them back.
 * Each add method forwards to one multi-value registry, so several extensions per descriptor are
 * kept. build() hands over that same registry rather than a snapshot, so later additions show up
 * in every plugin already built from this builder.
 */
package sns.plugins.internal

import javax.inject.Provider

import kotlin.ReplaceWith

import sns.plugins.SnsPlugin
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

class SnsPluginBuilder {
    private val extensions: ExtensionsRegistry = MultiExtensionsRegistry()


    fun <T : SnsPluginExtension> addExtension(descriptor: SnsPluginExtensionDescriptor<T>, extension: T): SnsPluginBuilder {
        extensions.register(descriptor, extension)
        return this
    }

    /**
     * The initializer is not run here; it runs on the first lookup.
     */
    fun <T : SnsPluginExtension> addExtensionLazy(
        descriptor: SnsPluginExtensionDescriptor<T>,
        initializer: () -> T
    ): SnsPluginBuilder {
        extensions.register(descriptor, initializer)
        return this
    }

    fun <T : SnsPluginExtension> addExtensionProvider(
        descriptor: SnsPluginExtensionDescriptor<T>,
        extensionProvider: Provider<T>
    ): SnsPluginBuilder {
        extensions.register(descriptor, extensionProvider)
        return this
    }

    fun build(): SnsPlugin {
        return SnsMultiExtensionPlugin(extensions)
    }

    class SnsMultiExtensionPlugin(private val extensions: ExtensionsRegistry) : SnsPlugin {
        @Deprecated(
            "Use getExtensions() to allow returning multiple instances.",
            ReplaceWith("getExtensions(descriptor)")
        )
        /**
         * Gives the earliest registered extension for the descriptor, or null when there is none.
         */
        override fun <T : SnsPluginExtension> getExtension(descriptor: SnsPluginExtensionDescriptor<T>): T? {
            return extensions.of(descriptor).firstOrNull()
        }

        override fun <T : SnsPluginExtension> getExtensions(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T> {
            return extensions.of(descriptor)
        }
    }
}
