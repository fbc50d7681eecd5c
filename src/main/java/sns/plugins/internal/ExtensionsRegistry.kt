/*
 * An extension can be registered as a provider, a ready instance or a lambda. Each register call
 * returns a registry, so calls can be chained, and of returns the extensions of one descriptor.
 */
package sns.plugins.internal

import javax.inject.Provider
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Holds extensions by their descriptors.
 */
interface ExtensionsRegistry {
    fun <T : SnsPluginExtension> of(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T>

    fun <T : SnsPluginExtension> register(descriptor: SnsPluginExtensionDescriptor<T>, provider: Provider<T>): ExtensionsRegistry

    fun <T : SnsPluginExtension> register(descriptor: SnsPluginExtensionDescriptor<T>, instance: T): ExtensionsRegistry

    fun <T : SnsPluginExtension> register(descriptor: SnsPluginExtensionDescriptor<T>, initializer: () -> T): ExtensionsRegistry
}
