/*
 * Read-only settings for the safety pledge: whether it shows, and its timings.
 */
package io.wondrous.sns.data.config


interface SafetyConfig {

    val pledgeEnabled: Boolean

    val initialPledgeMillis: Long

    val initialPledgeMillisBackgroundCheck: Long

    val recurringPledgeMillis: Long

    val showPledgeBackgroundCheckText: Boolean
}
