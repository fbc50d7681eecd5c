/*
 * Turns a JSON array of menu names into an ordered list of HomeItemType values. The parse runs
 * once, on the first read of items, and the result is cached.
 */
package com.obbevio.experiments.variant

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obbevio.experiments.experiment.HomeBottomMenuExperiment
import com.obbevio.model.HomeItem.HomeItemType
import org.json.JSONArray
import org.json.JSONException

class HomeBottomMenuVariant(private val experimentValue: String) : StringVariant(experimentValue) {

  val items: List<HomeItemType> by lazy {
    parseVariant(experimentValue)
  }

  companion object {

    /**
     * Any name not listed here returns null, so parseVariant skips it.
     */
    private fun homeItemFrom(value: String): HomeItemType? = when (value) {
      "live" -> HomeItemType.ITEM_STREAM_FEED
      "browse" -> HomeItemType.ITEM_BROWSE
      "chat" -> HomeItemType.ITEM_MESSAGES
      "meetme" -> HomeItemType.ITEM_MEET_ME
      "pets" -> HomeItemType.ITEM_PETS
        "profile" -> HomeItemType.ITEM_PROFILE

      else -> null
    }

    /**
     * Order and duplicates are kept, and unknown names are dropped. For example,
     * ["chat","x","live"] gives [ITEM_MESSAGES, ITEM_STREAM_FEED].
     */
    fun parseVariant(value: String): List<HomeItemType> {
      return try {
        val list = ArrayList<HomeItemType>()
        val array = JSONArray(value)
        val length = array.length()
        for (i in 0 until length) {
          val homeItemType = array.getString(i)
          val homeItem = homeItemFrom(homeItemType)
          if (homeItem != null) {
            list.add(homeItem)
          }
        }
        list
      } catch (e: JSONException) {
        // On malformed JSON, the exception is logged and the control variant's items are used
        // instead, which is the empty list parsed from "[]".
        FirebaseCrashlytics.getInstance().recordException(e)
        HomeBottomMenuExperiment.controlVariant.items
      }
    }
  }
}
