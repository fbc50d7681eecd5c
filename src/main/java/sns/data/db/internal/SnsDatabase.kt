package sns.data.db.internal

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Any exception thrown while parsing returns defaultValue instead of propagating.
 */
private inline fun <reified T : Any> Gson.fromJsonOrDefault(json: String, defaultValue: T): T =
    runCatching {
        fromJson<T>(json, object : TypeToken<T>() {}.type)
    }.getOrDefault(defaultValue)
