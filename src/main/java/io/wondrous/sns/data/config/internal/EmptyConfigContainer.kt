/*
 * A null-object container, used as the default by the Tmg config classes so that they work when no
 * remote values are present.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer

/**
 * A container that holds no values: every read gives the default it is asked with.
 */
class EmptyConfigContainer : ConfigContainer {

    override fun getStringList(name: String, defValue: List<String>): List<String> = defValue

    /**
     * isSet is false for every name, so any caller that checks for a value first also falls back
     * to its default.
     */
    override fun isSet(name: String): Boolean = false

    override fun getFloat(name: String, defValue: Float): Float = defValue

    override fun getBoolean(name: String, defValue: Boolean): Boolean = defValue

    override fun getLong(name: String, defValue: Long): Long = defValue

    override fun getInt(name: String, defValue: Int): Int = defValue

    override fun getString(name: String, defValue: String?): String? = defValue

    /**
     * Holds no nested containers: this gives an empty list, and getContainer gives null.
     */
    override fun getContainers(name: String): List<ConfigContainer> = emptyList()

    override fun getContainer(name: String): ConfigContainer? = null

    /**
     * Returns this without storing the callbacks, so onHit, onMiss and onUnexpected are never
     * called for this container.
     */
    override fun setCallbacks(callbacks: ConfigContainer.Callbacks): ConfigContainer = this
}
