package sns.plugins

/**
 * A set of extensions, looked up by their descriptors.
 */
interface SnsPlugin {
    @Deprecated(
        "Use getExtensions() to allow returning multiple instances.",
        ReplaceWith("getExtensions(descriptor)")
    )
    fun <T : SnsPluginExtension> getExtension(descriptor: SnsPluginExtensionDescriptor<T>): T?

    fun <T : SnsPluginExtension> getExtensions(descriptor: SnsPluginExtensionDescriptor<T>): Collection<T>
}
