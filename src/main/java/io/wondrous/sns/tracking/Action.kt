package io.wondrous.sns.tracking

/**
 * What the user did with a permission prompt: saw it, agreed, or turned it down.
 */
internal enum class Action {
    VIEW,
    CONSENT,
    CANCEL;

    fun toTmgSchemaFieldName(): String = name.lowercase()
}
