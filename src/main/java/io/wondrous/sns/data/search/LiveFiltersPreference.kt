package io.wondrous.sns.data.search

import android.content.SharedPreferences
import android.location.Location
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.preference.BasePreference

/**
 * The live search filters the user chose last, as JSON; null until they choose some. The filters'
 * location is where the device was at the search and is not kept.
 */
class LiveFiltersPreference(preferences: SharedPreferences) : BasePreference(preferences, "PREF_KEY_LIVE_SEARCH_FILTERS") {

    private val gson = GsonBuilder()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(field: FieldAttributes): Boolean = field.declaredClass == Location::class.java
            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        .create()

    fun get(): SnsSearchFilters? = mPreferences.getString(mKey, null)?.let { gson.fromJson(it, SnsSearchFilters::class.java) }

    fun set(filters: SnsSearchFilters) = commit(mPreferences.edit().putString(mKey, gson.toJson(filters)))
}
