package io.wondrous.sns.levels.view.badge.profile

/**
 * Turns a badge image path into a URL under [baseUrl], in the folder of the resolved density.
 */
data class LevelUrlResolver(
    private val baseUrl: String,
    private val dpiResolver: LevelDpiResolver
) {

    val dpi: Int
        get() = dpiResolver.dpi

    fun url(path: String): String = "${baseUrl.trimEnd('/')}/$dpi/${path.trimStart('/')}"
}
