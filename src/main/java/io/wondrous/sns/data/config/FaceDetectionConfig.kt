package io.wondrous.sns.data.config


interface FaceDetectionConfig {

    fun getFacebookRegMinRegistrationDate()

    fun getFacebookRegNonBlockingMillis()

    fun getProfilePhotoMaxFaces(): Int

    fun getProfilePhotoMinFaces(): Int

    fun getProfilePhotoMinProminence(): Float

    fun isFeatureBlocking(feature: String): Boolean

    fun isFeatureEnabled(feature: String): Boolean

    fun isProfilePhotoDetectionEnabled(): Boolean
}
