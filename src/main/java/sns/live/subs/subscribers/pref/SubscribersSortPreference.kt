package sns.live.subs.subscribers.pref

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import io.wondrous.sns.preference.GsonPreference
import javax.inject.Inject
import sns.live.subs.data.SortOrder

/**
 * The order the subscribers list is sorted in; descending when nothing is stored.
 */
class SubscribersSortPreference @Inject constructor(
    preferences: SharedPreferences
) : GsonPreference<SortOrder>(
    preferences,
    "subscribers_sort",
    SortOrder.DESCENDING,
    TypeToken.get(SortOrder::class.java)
)
