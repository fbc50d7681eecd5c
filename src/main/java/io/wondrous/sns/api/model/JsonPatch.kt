/*
 * Each property made with stringField or stringArrayField keeps its own value and writes it into
 * the shared json object under the given name on every assignment. A field never assigned stays
 * absent from json.
 */
package io.wondrous.sns.api.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A partial update sent to the server: only the fields assigned on it are written into [json].
 */
abstract class JsonPatch {
    val json = JsonObject()

    protected fun stringField(name: String): ReadWriteProperty<Any, String?> = object : ReadWriteProperty<Any, String?> {
        private var value: String? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): String? = value

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            this.value = value
            // Assigning null still adds the key, with a JSON null value.
            json.addProperty(name, value)
        }
    }

    protected fun stringArrayField(name: String): ReadWriteProperty<Any, List<String>?> = object : ReadWriteProperty<Any, List<String>?> {
        private var value: List<String>? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): List<String>? = value

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>?) {
            this.value = value
            // For example, listOf("a", "b") is written as ["a","b"]. A null list is written as a
            // JSON null.
            json.add(name, value?.let { v -> JsonArray().apply { v.forEach { add(it) } } })
        }
    }
}
