/*
 * Backs the extensions registry with a service locator keyed by each descriptor's extension class.
 * Each register form calls the matching locator method, and lookups wrap the locator's answer in a
 * list with at most one element.
 */
package sns.plugins.internal

import io.wondrous.sns.services.SnsServiceLocator

import javax.inject.Provider

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Without an argument, each registry constructs its own locator.
 */
internal class SingleExtensionsRegistry(private val locator: SnsServiceLocator = SnsServiceLocator()): ExtensionsRegistry {

    override fun <T : SnsPluginExtension> of(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T> {
        // A null result becomes an empty list.
        return listOfNotNull(locator.findService(descriptor.extensionClass))
    }

    override fun <T : SnsPluginExtension> register(descriptor: SnsPluginExtensionDescriptor<T>, provider: Provider<T>): ExtensionsRegistry {
        locator.registerServiceProvider(descriptor.extensionClass, provider)
        return this
    }

    override fun <T : SnsPluginExtension> register(
        descriptor: SnsPluginExtensionDescriptor<T>,
        instance: T
    ): ExtensionsRegistry {
        locator.registerService(descriptor.extensionClass, instance)
        return this
    }

    override fun <T : SnsPluginExtension> register(
        descriptor: SnsPluginExtensionDescriptor<T>,
        initializer: () -> T
    ): ExtensionsRegistry {
        locator.registerServiceLazy(descriptor.extensionClass, initializer)
        return this
    }
}
