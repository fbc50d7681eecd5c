/*
 * Adapts a ConfigContainer to ProfileModulePayload, passing each typed lookup and its default
 * straight through; with no container given, an empty one is used.
 */
package io.wondrous.sns.data.profile.modular

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.profile.modular.data.ProfileModulePayload

class TmgProfileModulePayload(
    private val config: ConfigContainer = EmptyConfigContainer()
) :ProfileModulePayload{

    override fun getString(key: String, defaultValue: String) = config.getString(key, defaultValue)

    override fun getBool(key: String, defaultValue: Boolean) = config.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) = config.getInt(key, defaultValue)

    /**
     * Payloads are equal when their containers are equal; for any other type this falls to Any's
     * identity check, which is false.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is TmgProfileModulePayload)
            return super.equals(other)
        else
           return this.config.equals(other.config)
    }

    /**
     * Hashes by the container alone, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int = config.hashCode()
}
