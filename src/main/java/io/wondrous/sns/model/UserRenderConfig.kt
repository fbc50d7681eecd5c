package io.wondrous.sns.model

/**
 * What a user row shows beside the name.
 */
data class UserRenderConfig @JvmOverloads constructor(
    val hideIfNotEnoughData: Boolean = false,
    val showAge: Boolean = true,
    val showGender: Boolean = true,
    val showLocation: Boolean = true
) {
    companion object {
        @JvmField
        val DEFAULT = UserRenderConfig()
    }
}
