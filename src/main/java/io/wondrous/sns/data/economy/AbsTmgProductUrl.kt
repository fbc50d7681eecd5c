/*
 * Derives lottie, rive, audio and thumbnail URLs for a product resource by gluing a folder name
 * onto baseUrl and letting the subclass's formatUrl do the final join. The nullable variants
 * return null for a null name and otherwise delegate to the matching required variant.
 */
package io.wondrous.sns.data.economy

import io.wondrous.sns.economy.ProductUrl

abstract class AbsTmgProductUrl : ProductUrl {

    abstract override val baseUrl: String

    abstract override fun imageUrl(resourceName: String?): String?

    abstract override fun requiredImageUrl(resourceName: String): String

    abstract override fun formatUrl(baseUrl: String, resourceName: String): String

    override fun lottieUrl(resourceName: String?): String? = resourceName?.let { requiredLottieUrl(it) }

    override fun riveUrl(resourceName: String?): String? = resourceName?.let(this::requiredRiveUrl)

    /**
     * Appends the .ogg extension before formatting, so "kiss" reaches formatUrl as baseUrl+"audio"
     * and "kiss.ogg".
     */
    override fun audioUrl(resourceName: String?): String? = resourceName?.let {
        formatUrl(
            baseUrl = "${baseUrl}audio",
            resourceName = "$it$AUDIO_EXTENSION"
        )
    }

    override fun thumbnailUrl(resourceName: String?): String? = imageUrl(resourceName)

    override fun requiredLottieUrl(resourceName: String): String {
        return formatUrl("${baseUrl}lottie", resourceName)
    }

    override fun requiredRiveUrl(resourceName: String): String {
        return formatUrl("${baseUrl}rive", resourceName)
    }

    /**
     * Adds "/" only when it is missing, so "a/b" becomes "a/b/". The folder names above are
     * concatenated directly onto baseUrl.
     */
    fun normalizeUrl(baseUrl: String) = if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl

    companion object {
        const val AUDIO_EXTENSION = ".ogg"
    }
}
