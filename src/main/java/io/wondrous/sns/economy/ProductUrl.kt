package io.wondrous.sns.economy

/**
 * Builds the URLs of a product's resources (image, thumbnail, lottie and rive animations, audio)
 * from their resource names.
 */
interface ProductUrl {

    val baseUrl: String

    fun imageUrl(resourceName: String?): String?

    fun requiredImageUrl(resourceName: String): String

    fun formatUrl(baseUrl: String, resourceName: String): String

    fun lottieUrl(resourceName: String?): String?

    fun riveUrl(resourceName: String?): String?

    fun audioUrl(resourceName: String?): String?

    fun thumbnailUrl(resourceName: String?): String?

    fun requiredLottieUrl(resourceName: String): String

    fun requiredRiveUrl(resourceName: String): String
}
