package io.wondrous.sns.data.model.battles

/**
 * A tag a broadcast or battle can carry: its name, the name it shows, its score, whether it is
 * suggested, whether the user may use it, and the features it is allowed for.
 */
data class SnsTag @JvmOverloads constructor(
    val name: String,
    val displayName: String? = name,
    val score: Int? = null,
    val suggested: Boolean? = null,
    val authorized: Boolean? = null,
    val allowedFeatures: List<String>? = null
)
