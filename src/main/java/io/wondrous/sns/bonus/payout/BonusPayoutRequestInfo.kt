/*
 * Holds the last payout check time and last shown award month.
 */
package io.wondrous.sns.bonus.payout

class BonusPayoutRequestInfo(val lastRequestTimestamp: Long,
                             val lastShownAwardMonthTimestamp: Long)
