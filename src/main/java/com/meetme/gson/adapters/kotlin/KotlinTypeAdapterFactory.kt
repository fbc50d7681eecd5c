package com.meetme.gson.adapters.kotlin

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Keeps Kotlin `object` declarations single: reading one gives back its INSTANCE instead of a new
 * copy. Every other type is left to the adapters Gson already has.
 */
class KotlinTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (!rawType.isAnnotationPresent(Metadata::class.java)) return null
        val instanceField = try {
            rawType.getField("INSTANCE")
        } catch (e: NoSuchFieldException) {
            return null
        }
        if (instanceField.type != rawType) return null
        @Suppress("UNCHECKED_CAST")
        val instance = instanceField.get(null) as T
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                reader.skipValue()
                return instance
            }
        }
    }
}
