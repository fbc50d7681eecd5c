package io.wondrous.sns.profile.modular.data

/**
 * The settings a profile module carries, read by key.
 */
interface ProfileModulePayload {

    fun getString(key: String, defaultValue: String): String?

    fun getBool(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int
}
