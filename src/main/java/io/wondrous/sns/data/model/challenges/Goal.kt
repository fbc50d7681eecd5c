/*
 * Challenge target: a raw type string and the amount to reach.
 */
package io.wondrous.sns.data.model.challenges

data class Goal(
    val type: String,
    val amount: Int
)
