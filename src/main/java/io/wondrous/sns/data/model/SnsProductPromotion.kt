package io.wondrous.sns.data.model

import android.graphics.Color

/**
 * How a product is promoted: its [type], and for a custom one its [text] and colours.
 */
data class SnsProductPromotion(
    val type: TYPE,
    val text: String?,
    val textColor: Int,
    val backgroundColor: Int
) {

    enum class TYPE {
        UNDEFINED,
        CUSTOM,
        MYSTERY;

        companion object {
            /**
             * The type the server names, ignoring case; a missing or unknown type is [UNDEFINED].
             */
            @JvmStatic
            fun fromType(type: String?): TYPE = values().find { it.name.equals(type, ignoreCase = true) } ?: UNDEFINED
        }
    }

    companion object {
        @JvmField
        val UNDEFINED = SnsProductPromotion(TYPE.UNDEFINED, null, Color.BLACK, Color.TRANSPARENT)
    }
}
