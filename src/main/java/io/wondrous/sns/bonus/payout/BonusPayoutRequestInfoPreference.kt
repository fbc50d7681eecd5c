/*
 * Stores a BonusPayoutRequestInfo in SharedPreferences as two long values under separate keys and
 * reads it back. Each write or removal builds one editor and hands it to the inherited commit.
 */
package io.wondrous.sns.bonus.payout

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.meetme.util.annotation.Mockable

import io.wondrous.sns.preference.TypedPreference

import javax.inject.Inject

@Mockable
open class BonusPayoutRequestInfoPreference @Inject constructor(sharedPreferences: SharedPreferences)
    : TypedPreference<BonusPayoutRequestInfo>(sharedPreferences, KEY_STREAMER_BONUS_PAYOUT) {

    @SuppressLint("CommitPrefEdits")
    override fun set(data: BonusPayoutRequestInfo) {
        // Both timestamps go into the same editor, so they are saved together in one commit.
        commit(mPreferences.edit()
            .putLong(KEY_LAST_REQUEST, data.lastRequestTimestamp)
            .putLong(KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP, data.lastShownAwardMonthTimestamp))
    }

    /**
     * A missing key reads as 0L, so a fresh install gives the epoch for both the last request and
     * the last shown month.
     */
    override fun get(): BonusPayoutRequestInfo {
        return BonusPayoutRequestInfo(
            mPreferences.getLong(KEY_LAST_REQUEST, DEFAULT_TIMESTAMP),
            mPreferences.getLong(KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP, DEFAULT_TIMESTAMP))
    }

    @SuppressLint("CommitPrefEdits")
    override fun delete() {
        // Removes both keys, so a later get returns the 0L defaults again.
        commit(mPreferences.edit()
            .remove(KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP)
            .remove(KEY_LAST_REQUEST))
    }

    companion object {
        const val KEY_STREAMER_BONUS_PAYOUT = "streamer_bonus_payout"
        const val KEY_LAST_REQUEST = "streamer_bonus_payout_request"
        const val KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP = "streamer_shown_award_month_timestamp"
        const val DEFAULT_TIMESTAMP = 0L
    }
}
