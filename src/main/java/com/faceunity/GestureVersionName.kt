/*
 * Source-retained annotation holding the two gesture version values, V1 and V2.
 */
package com.faceunity

@Retention(AnnotationRetention.SOURCE)
annotation class GestureVersionName {
    companion object {
        const val V1: Int = 0x01
        const val V2: Int = 0x02
    }
}
