/*
 * Pairs an integer value with a float percentage; as a data class, it compares by value.
 */
package io.wondrous.sns.data.model

data class SnsMilestone(
    val value: Int,
    val percentage: Float
)
