package io.wondrous.sns.api.parse.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A Parse object as the server's REST interface hands it: its fields by name, with readers that
 * give each field typed (a missing or mistyped field reads as empty, zero or false).
 */
open class ParseDataObject(val fields: Map<String, Any?>) {

    /** False for a bare pointer, which names the object without its fields. */
    val isFetched: Boolean
        get() = fields["__type"] != "Pointer"

    fun string(key: String): String? = fields[key] as? String

    fun int(key: String): Int = (fields[key] as? Number)?.toInt() ?: 0

    fun long(key: String): Long = (fields[key] as? Number)?.toLong() ?: 0L

    fun bool(key: String): Boolean = fields[key] as? Boolean ?: false

    @Suppress("UNCHECKED_CAST")
    fun map(key: String): Map<String, Any?>? = fields[key] as? Map<String, Any?>

    /**
     * An object field: the model the client already read it as, or one made from its fields.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> obj(key: String, make: (Map<String, Any?>) -> T): T? = when (val value = fields[key]) {
        is T -> value
        is Map<*, *> -> make(value as Map<String, Any?>)
        else -> null
    }

    fun list(key: String): List<Any?> = fields[key] as? List<Any?> ?: emptyList()

    fun strings(key: String): List<String> = list(key).filterIsInstance<String>()

    /**
     * A date field: the server writes `createdAt`/`updatedAt` as ISO 8601 text and other dates as
     * `{"__type": "Date", "iso": ...}`.
     */
    fun date(key: String): Date? = when (val value = fields[key]) {
        is String -> parseDate(value)
        is Map<*, *> -> (value["iso"] as? String)?.let { parseDate(it) }
        is Number -> Date(value.toLong())
        else -> null
    }

    companion object {

        @JvmStatic
        fun parseDate(iso: String): Date? = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(iso)
        } catch (e: ParseException) {
            null
        }
    }
}
