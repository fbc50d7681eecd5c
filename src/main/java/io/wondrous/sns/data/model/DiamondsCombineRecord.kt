/*
 * Pairs an all-time diamond record with a weekly one.
 */
package io.wondrous.sns.data.model

data class DiamondsCombineRecord(
    val allTimeRecord: Int,
    val weekRecord: Int
)
