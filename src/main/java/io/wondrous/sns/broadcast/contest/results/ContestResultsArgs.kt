/*
 * Serializable so it can travel in the dialog's fragment arguments; banner alone is optional.
 */
package io.wondrous.sns.broadcast.contest.results

import java.io.Serializable

data class ContestResultsArgs(
    val contestId: String,
    val position: Int,
    val diamondAmountReward: Int,
    val banner: String? = null,
    val siteUrl: String,
    val isModalDisplayEnabled: Boolean
) : Serializable
