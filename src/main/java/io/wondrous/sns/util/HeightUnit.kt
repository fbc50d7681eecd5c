/*
 * Converts an integer height in one unit to inches, millimetres or centimetres, with millimetres
 * as the pivot for the indirect cases.
 */
package io.wondrous.sns.util

import kotlin.math.roundToInt

enum class HeightUnit {

    INCHES {
        override fun toInches(value: Int) = value.toFloat()
        override fun toMillimeters(value: Int) = (value * MM_PER_INCH).roundToInt()
        // Rounds through millimetres and then truncates to centimetres: 70 in becomes 1778 mm,
        // then 177 cm.
        override fun toCentimeters(value: Int) = MILLIMETERS.toCentimeters(toMillimeters(value))
    },

    MILLIMETERS {
        override fun toInches(value: Int) = value / MM_PER_INCH
        override fun toMillimeters(value: Int) = value
        // Integer division truncates, so 175 mm becomes 17 cm.
        override fun toCentimeters(value: Int) = value / MM_PER_CM
    },

    CENTIMETERS {
        // Goes through millimetres: 180 cm becomes 1800 mm, which is about 70.87 in.
        override fun toInches(value: Int) = MILLIMETERS.toInches(toMillimeters(value))
        override fun toMillimeters(value: Int) = value * MM_PER_CM
        override fun toCentimeters(value: Int) = value
    };

    abstract fun toInches(value: Int): Float
    abstract fun toMillimeters(value: Int): Int
    abstract fun toCentimeters(value: Int): Int

    private companion object {
        @Deprecated("") const val MM_PER_INCH = 25.4f
        @Deprecated("") const val MM_PER_CM = 10
    }
}
