/*
 * Holds the two flags, streamInteraction and nextDateFiltered, as one value.
 */
package io.wondrous.sns.nextdate.util

data class NextDateRoadblock(
    val streamInteraction: Boolean,
    val nextDateFiltered: Boolean
)
