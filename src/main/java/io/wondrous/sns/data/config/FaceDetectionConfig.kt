/*
 * Face detection settings: face-count and prominence limits for profile photos, per-feature
 * enabled and blocking switches, and the timing rules for Facebook registrations.
 */
package io.wondrous.sns.data.config

import java.util.Date

interface FaceDetectionConfig {

    fun getFacebookRegMinRegistrationDate(): Date

    fun getFacebookRegNonBlockingMillis(): Long

    fun getProfilePhotoMaxFaces(): Int

    fun getProfilePhotoMinFaces(): Int

    fun getProfilePhotoMinProminence(): Float

    fun isFeatureBlocking(feature: String): Boolean

    fun isFeatureEnabled(feature: String): Boolean

    fun isProfilePhotoDetectionEnabled(): Boolean
}
