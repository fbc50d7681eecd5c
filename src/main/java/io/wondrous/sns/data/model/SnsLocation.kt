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

    /** A place a profile can be saved with: it names its country and its city. */
    val isMinRequiredFieldsSet: Boolean
        get() = !country.isNullOrBlank() && !city.isNullOrBlank()

    /** The fields a selected location needs before it can be confirmed: those of [isMinRequiredFieldsSet]. */
    val isBasicRequiredFieldsSet: Boolean
        get() = isMinRequiredFieldsSet

    companion object {
        @JvmField
        val NONE = SnsLocation(null, null, null)
    }
}
