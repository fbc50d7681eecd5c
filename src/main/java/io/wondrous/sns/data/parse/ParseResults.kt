package io.wondrous.sns.data.parse

import io.wondrous.sns.api.parse.model.ParseDataObject
import io.wondrous.sns.data.model.SnsUserWarning

/*
 * Readers of the Parse server's function results, shared by the Parse repositories: a result is a
 * map, a list, a plain value or a model the client already read (see SnsParseObjects).
 */

/** The result as an object's fields; an empty object for anything else. */
@Suppress("UNCHECKED_CAST")
internal fun Any?.asFields(): ParseDataObject = when (this) {
    is ParseDataObject -> this
    is Map<*, *> -> ParseDataObject(this as Map<String, Any?>)
    else -> ParseDataObject(emptyMap())
}

/** The result as a list; an empty one for anything else. */
internal fun Any?.asList(): List<Any?> = this as? List<Any?> ?: emptyList()

/** The result as a flag: true only for a true Boolean. */
internal fun Any?.asBoolean(): Boolean = this == true

/** The user warnings in a result: a list of warnings, or an object that holds them as `warnings`. */
internal fun Any?.asWarnings(): List<SnsUserWarning> {
    val list = if (this is List<*>) this else asFields().list("warnings")
    return list.map { it.asFields() }.map {
        SnsUserWarning(
            id = it.string("objectId") ?: it.string("id").orEmpty(),
            title = it.string("title"),
            body = it.string("body"),
            source = it.string("source"),
            referenceId = it.string("referenceId"),
            type = it.string("type")
        )
    }
}
