/*
 * Social platform links: the platform list, plus a name length limit and a title looked up for
 * each platform string.
 */
package io.wondrous.sns.data.config


interface SocialsConfig {

    val assetsBaseUrl: String?

    val enabled: Boolean

    fun getMaxUserNameLength(platform: String): Int

    val platforms: List<String>

    fun getTitleForPlatform(platform: String): String

    val isDeepLinksEnabled: Boolean
}
