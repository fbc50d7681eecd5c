package io.wondrous.sns.streamersearch

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the search history in the library's shared preferences, one JSON list per key, the most
 * recent entry first.
 */
class PreviousSearchResultsHelper(context: Context, private val gson: Gson) {

    enum class Key(val prefKey: String) {
        USER_ID("previous_search_results"),
        DESCRIPTION("previous_description_search_results")
    }

    private val preferences = preferences(context)

    fun getResults(key: Key = Key.USER_ID): List<String> = read(preferences, gson, key) ?: emptyList()

    /**
     * Moves an entry already saved to the front instead of adding it twice.
     */
    fun saveResult(result: String, key: Key = Key.USER_ID) {
        val results = listOf(result) + getResults(key).filter { it != result }
        preferences.edit().putString(key.prefKey, gson.toJson(results)).apply()
    }

    companion object {

        private val LIST_TYPE = object : TypeToken<List<String>>() {}.type

        private fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE)

        private fun read(preferences: SharedPreferences, gson: Gson, key: Key): List<String>? =
            preferences.getString(key.prefKey, null)?.let { gson.fromJson<List<String>>(it, LIST_TYPE) }

        /**
         * The saved user ids, or null without a context or before any was saved.
         */
        @JvmStatic
        fun getPrevResults(context: Context?): List<String>? =
            context?.let { read(preferences(it), Gson(), Key.USER_ID) }
    }
}
