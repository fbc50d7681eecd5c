/*
 * Pairs an on/off flag with a minimum queue position as an immutable value.
 */
package io.wondrous.sns.data.config

data class SkipLineConfig(val enabled: Boolean, val minParticipantPositionInQueue: Int)
