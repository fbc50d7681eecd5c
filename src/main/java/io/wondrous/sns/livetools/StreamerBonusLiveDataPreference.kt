/*
 * Exposes the streamer-bonus "new" flag as LiveData. It reads the value through
 * StreamerBonusPreference, which uses the same key and the same default of true.
 */
package io.wondrous.sns.livetools

import android.content.SharedPreferences
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.util.SharedPreferenceLiveData

@Mockable
open class StreamerBonusLiveDataPreference(
    sharedPrefs: SharedPreferences
) : SharedPreferenceLiveData<Boolean>(
    sharedPrefs,
    "KEY_IS_STREAMER_BONUS_NEW",
    true
) {

    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return StreamerBonusPreference(sharedPrefs).get()
    }

}
