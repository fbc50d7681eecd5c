package io.wondrous.sns.data.model

import java.io.Serializable

/**
 * Where a user is. [NONE] stands for no location.
 */
data class SnsLocation(
    val country: String?,
    val state: String?,
    val city: String?,
    val coordinates: Coordinates? = null
) : Serializable {

    data class Coordinates(val latitude: Double, val longitude: Double) : Serializable

    companion object {
        @JvmField
        val NONE = SnsLocation(null, null, null)
    }
}
