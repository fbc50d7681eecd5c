/*
 * Turns JSON into the ads config by merging objects key by key, wrapping an element under a key,
 * and reading it through ConfigContainer. The top-level functions forward to ConfigUtils for plain
 * or extension calls. JsonConfigContainer resolves a dotted name with find, converts it in read,
 * and reports each hit, miss or wrong type to its callbacks.
 */
package com.lantabex.ads.config

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.wondrous.sns.data.config.ConfigContainer

/**
 * Builds ads configs out of JSON.
 */
object ConfigUtils {

    /**
     * One object with the members of all the given objects, a later one's member winning; where
     * two hold an object under the same key, those are merged the same way. Elements that are not
     * objects have no members and add nothing.
     */
    @JvmStatic
    fun mergeJsonElements(vararg elements: JsonElement): JsonObject {
        val merged = JsonObject()
        for (element in elements) {
            if (!element.isJsonObject) continue
            for ((key, value) in element.asJsonObject.entrySet()) {
                val current = merged.get(key)
                // Only two objects are merged, so {"a":{"x":1,"y":2}} then {"a":{"y":3}} gives
                // {"a":{"x":1,"y":3}}; otherwise the later value replaces the earlier one, so an
                // object followed by a number under the same key leaves the number.
                if (current != null && current.isJsonObject && value.isJsonObject) {
                    merged.add(key, mergeJsonElements(current, value))
                } else {
                    merged.add(key, value)
                }
            }
        }
        return merged
    }

    /** `{"key": element}` */
    @JvmStatic
    fun nestedAs(element: JsonElement, key: String): JsonObject =
        JsonObject().apply { add(key, element) }

    /**
     * A container reading [json]: a name is a dotted path into it, which may start with [prefix]
     * and a dot ("$.banner.refresh" and "banner.refresh" read the same).
     */
    @JvmStatic
    @JvmOverloads
    fun toConfigContainer(json: JsonElement, prefix: String = "$"): ConfigContainer =
        JsonConfigContainer(json, prefix)
}

fun mergeJsonElements(vararg elements: JsonElement): JsonObject = ConfigUtils.mergeJsonElements(*elements)

fun nestedAs(element: JsonElement, key: String): JsonObject = ConfigUtils.nestedAs(element, key)

@JvmName("nestedAsKey")
fun JsonElement.nestedAs(key: String): JsonObject = ConfigUtils.nestedAs(this, key)

fun JsonElement.mergeWith(other: JsonElement): JsonObject = ConfigUtils.mergeJsonElements(this, other)

fun JsonElement.toConfigContainer(prefix: String = "$"): ConfigContainer = ConfigUtils.toConfigContainer(this, prefix)

private class JsonConfigContainer(private val json: JsonElement, private val prefix: String) : ConfigContainer {

    private var callbacks: ConfigContainer.Callbacks? = null

    private fun find(name: String): JsonElement? {
        val path = when {
            name == prefix -> ""
            // With prefix "$", "$.banner.refresh" becomes "banner.refresh", and "$" alone names
            // the root.
            name.startsWith("$prefix.") -> name.substring(prefix.length + 1)
            else -> name
        }
        var element: JsonElement? = json
        if (path.isNotEmpty()) {
            for (key in path.split('.')) {
                // A step into a non-object or a missing key gives null, and null stays null for
                // the rest of the path, so "banner.refresh.x" yields null when refresh holds a
                // number.
                element = element?.takeIf { it.isJsonObject }?.asJsonObject?.get(key)
            }
        }
        // A JSON null counts as absent, so isSet is false and reads fall back to the default.
        return element?.takeUnless { it.isJsonNull }
    }

    private fun <T> read(name: String, defValue: T, convert: (JsonElement) -> T?): T {
        val value = find(name)?.let { element ->
            try {
                convert(element)
            } catch (e: RuntimeException) {
                callbacks?.onUnexpected(name, defValue, element, "not of the type asked for")
                null
            }
        }
        if (value == null) {
            callbacks?.onMiss(name, defValue)
            return defValue
        }
        callbacks?.onHit(name, value)
        return value
    }

    override fun getStringList(name: String, defValue: List<String>): List<String> =
        read(name, defValue) { element -> element.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } }

    override fun isSet(name: String): Boolean = find(name) != null

    override fun getFloat(name: String, defValue: Float): Float = read(name, defValue) { it.asFloat }

    override fun getBoolean(name: String, defValue: Boolean): Boolean = read(name, defValue) { it.asBoolean }

    override fun getLong(name: String, defValue: Long): Long = read(name, defValue) { it.asLong }

    override fun getInt(name: String, defValue: Int): Int = read(name, defValue) { it.asInt }

    override fun getString(name: String, defValue: String?): String? = read(name, defValue) { it.asString }

    override fun getContainers(name: String): List<ConfigContainer> =
        find(name)?.takeIf { it.isJsonArray }?.asJsonArray
            ?.filter { it.isJsonObject }
            ?.map { JsonConfigContainer(it, prefix).apply { callbacks = this@JsonConfigContainer.callbacks } }
            ?: emptyList()

    override fun getContainer(name: String): ConfigContainer? =
        find(name)?.takeIf { it.isJsonObject }
            ?.let { JsonConfigContainer(it, prefix).apply { callbacks = this@JsonConfigContainer.callbacks } }

    override fun setCallbacks(callbacks: ConfigContainer.Callbacks): ConfigContainer {
        this.callbacks = callbacks
        return this
    }
}
