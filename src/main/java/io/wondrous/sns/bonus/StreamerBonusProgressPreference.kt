/*
 * Stores monthly bonus progress as four separate SharedPreferences entries, with KEY_BONUS_MONTH
 * as the base key given to TypedPreference. set writes all four entries through one editor, and
 * delete removes all four the same way, each committed through the inherited commit. get fills
 * missing entries with zero defaults, so progress that was never saved reads as month 0 with no
 * progress.
 */
package io.wondrous.sns.bonus

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.preference.TypedPreference
import javax.inject.Inject

@Mockable
open class StreamerBonusProgressPreference @Inject constructor(sharedPreferences: SharedPreferences) :
        TypedPreference<MonthlyBonusProgressData>(sharedPreferences, KEY_BONUS_MONTH) {

    @SuppressLint("CommitPrefEdits")
    override fun delete() {
        // All four keys are removed in one edit, so no partial progress is left behind.
        commit(mPreferences.edit()
                .remove(KEY_BONUS_MONTH)
                .remove(KEY_DIAMOND_PROGRESS)
                .remove(KEY_TIME_PROGRESS)
                .remove(KEY_BONUS_PERCENTAGE))
    }

    override fun get(): MonthlyBonusProgressData {
        // Each value falls back to its own default, so a partly saved record mixes stored and zero
        // values.
        return MonthlyBonusProgressData(mPreferences.getInt(KEY_BONUS_MONTH, DEFAULT_MONTH),
                mPreferences.getFloat(KEY_DIAMOND_PROGRESS, DEFAULT_DIAMOND_PROGRESS),
                mPreferences.getFloat(KEY_TIME_PROGRESS, DEFAULT_TIME_PROGRESS),
                mPreferences.getFloat(KEY_BONUS_PERCENTAGE, DEFAULT_BONUS_PERCENTAGE))
    }

    @SuppressLint("CommitPrefEdits")
    override fun set(data: MonthlyBonusProgressData) {
        // The month and the three progress values are written together so they stay consistent on
        // the next read.
        commit(mPreferences.edit()
                .putInt(KEY_BONUS_MONTH, data.month)
                .putFloat(KEY_DIAMOND_PROGRESS, data.diamondsProgress)
                .putFloat(KEY_TIME_PROGRESS, data.timeProgress)
                .putFloat(KEY_BONUS_PERCENTAGE, data.bonusPercentage)
        )
    }

    companion object {
        /**
         * These key names are what is on disk, so renaming one loses any progress already saved
         * under it.
         */
        @VisibleForTesting
        const val KEY_BONUS_MONTH = "streamer_bonus_month"
        @VisibleForTesting
        const val KEY_DIAMOND_PROGRESS = "streamer_bonus_diamond_progress"
        @VisibleForTesting
        const val KEY_TIME_PROGRESS = "streamer_bonus_time_progress"
        @VisibleForTesting
        const val KEY_BONUS_PERCENTAGE = "streamer_bonus_bonus_percentage"
        @VisibleForTesting
        const val DEFAULT_MONTH = 0
        @VisibleForTesting
        const val DEFAULT_DIAMOND_PROGRESS = 0f
        @VisibleForTesting
        const val DEFAULT_TIME_PROGRESS = 0f
        @VisibleForTesting
        const val DEFAULT_BONUS_PERCENTAGE = 0f
    }

}
