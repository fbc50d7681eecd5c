package io.wondrous.sns.api.tmg.di

/**
 * Who is calling the TMG API: the app's network name, version code, package and build variant.
 */
data class AppCharacteristics(
    val appName: String,
    val versionCode: Long,
    val packageName: String,
    val variant: String?
)
