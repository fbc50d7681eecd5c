/*
 * One page of monthly bonus records, plus a nullable string key for the page that follows.
 */
package io.wondrous.sns.data.model

data class SnsStreamerBonusHistoryPage(
    val list: List<SnsStreamerBonusMonthData>,
    val nextPage: String?
)
