package sns.live.gifts.favorite

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

/**
 * Whether the favorite gifts list still shows its drag and drop hint; true until it is set off.
 */
class FavoriteGiftsShowDragDropPreference @Inject constructor(
    preferences: SharedPreferences
) : BooleanPreference(preferences, "favorite_gifts_show_drag_drop", true)
