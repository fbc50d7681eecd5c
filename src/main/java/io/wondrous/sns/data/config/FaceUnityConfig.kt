package io.wondrous.sns.data.config


interface FaceUnityConfig {

    fun getBlacklistedDevices(): List<String>

    fun getBundles(): FaceUnityBundle

    fun getBundlesLocalStorageLifeTimeInDays(): Int

    fun getEnabled(): Boolean

    fun getLicenseKey(): ByteArray

    fun getTrackedFeatures(): List<String>
}
