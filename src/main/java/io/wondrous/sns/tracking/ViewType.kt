package io.wondrous.sns.tracking

/**
 * Which permission prompt was shown: the system's dialog, the app's rationale, or the rationale
 * shown after a denial.
 */
internal enum class ViewType {
    SYSTEM,
    RATIONALE,
    DENIED_RATIONALE;

    fun toTmgSchemaFieldName(): String = name.lowercase()
}
