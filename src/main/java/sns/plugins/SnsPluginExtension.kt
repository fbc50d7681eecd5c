package sns.plugins

/**
 * An extension that a [SnsPlugin] adds; its [SnsPluginExtensionDescriptor] names its kind.
 */
interface SnsPluginExtension
