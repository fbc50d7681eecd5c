package io.wondrous.sns.economy

import com.faceunity.Versions
import kotlin.jvm.JvmStatic

object FaceUnityHelper {
    private const val PREFIX = "face-unity-"
    private const val MIN_NUMBER_FOR_CATEGORY_PREFIX = 8

    /**
     * Returns the purchasable category for the installed FaceUnity major version,
     * or null when the version can't be parsed or is below [MIN_NUMBER_FOR_CATEGORY_PREFIX].
     */
    @JvmStatic
    fun getFaceUnityCategory(): String? {
        // Only the major part counts: "8.3.1" gives 8, while a non-numeric head gives null.
        val versionInteger = Versions.getFaceUnityVersion()
            .split(".")
            .firstOrNull()
            ?.toIntOrNull()

        return if (versionInteger != null && versionInteger >= MIN_NUMBER_FOR_CATEGORY_PREFIX) {
            // For example, major version 8 yields "face-unity-8".
            PREFIX + versionInteger
        } else {
            null
        }
    }
}
