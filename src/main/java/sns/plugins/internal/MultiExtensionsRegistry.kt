/*
 * Keeps any number of extension providers per descriptor and resolves them afresh on each lookup.
 * Registrations append to a list under the descriptor, so duplicates are kept in registration
 * order. of() calls each provider and casts its result to the descriptor's extension class.
 */
package sns.plugins.internal

import javax.inject.Provider

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

internal class MultiExtensionsRegistry: ExtensionsRegistry {
    private val extensions: MutableMap<SnsPluginExtensionDescriptor<out SnsPluginExtension>, MutableCollection<Provider<out SnsPluginExtension>>> =
        mutableMapOf()

    /**
     * A result that is not an instance of extensionClass throws ClassCastException, and a null
     * result fails the non-null assertion.
     */
    private fun <T : SnsPluginExtension> SnsPluginExtensionDescriptor<T>.get(it: Provider<out SnsPluginExtension>): T =
        extensionClass.cast(it.get())!!

    override fun <T : SnsPluginExtension> of(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T> {
        val providers = extensions[descriptor]
        return if (providers != null) {
            ArrayList<T>(providers.size).also {
                for (provider in providers) {
                    it += descriptor.get(provider)
                }
            }
        } else {
            // Unknown descriptors yield an empty list, never null.
            emptyList()
        }
    }

    override fun <T : SnsPluginExtension> register(descriptor: SnsPluginExtensionDescriptor<T>, provider: Provider<T>): ExtensionsRegistry {
        extensions.getOrPut(descriptor) { mutableListOf() } += provider
        return this
    }

    override fun <T : SnsPluginExtension> register(
        descriptor: SnsPluginExtensionDescriptor<T>,
        instance: T
    ): ExtensionsRegistry {
        // Every lookup returns this same instance.
        register(descriptor, Provider { instance })
        return this
    }

    override fun <T : SnsPluginExtension> register(
        descriptor: SnsPluginExtensionDescriptor<T>,
        initializer: () -> T
    ): ExtensionsRegistry {
        // The initializer runs only once, on the first request.
        val lazyExtension = lazy(initializer)
        // lazy() is synchronized by default, so concurrent first lookups still run the initializer
        // once.
        register(descriptor, Provider { lazyExtension.value })
        return this
    }
}
