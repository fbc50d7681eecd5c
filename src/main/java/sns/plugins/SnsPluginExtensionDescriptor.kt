package sns.plugins

/**
 * Names one kind of [SnsPluginExtension]; extensions are registered and looked up by it.
 */
open class SnsPluginExtensionDescriptor<T : SnsPluginExtension>(val extensionClass: Class<T>)
