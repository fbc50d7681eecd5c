/*
 * Defines the user-scoped experiment that picks the home bottom menu, with each variant holding a
 * JSON array of item names. Incoming strings go through parseVariant, which checks only that the
 * text parses as a JSON array and otherwise falls back to the default variant's string form. The
 * result is then wrapped in a new HomeBottomMenuVariant, which maps the names to menu items
 * lazily.
 */
package com.obbevio.experiments.experiment

import com.obbevio.api.v1.experiments.ExperimentType
import com.obbevio.experiments.Experiment
import com.obbevio.experiments.variant.HomeBottomMenuVariant
import org.json.JSONArray
import org.json.JSONException

class HomeBottomMenuExperiment @JvmOverloads constructor(
  experimentName: String,
  defaultVariant: HomeBottomMenuVariant = controlVariant
) : Experiment<HomeBottomMenuVariant>(
  experimentName, ExperimentType.USER, defaultVariant, variants
) {

  /**
   * Null or blank input, or text that is not a JSON array such as "{}" or "chat", yields
   * defaultValue. A valid array like ["chat","foo"] passes through unchanged, and its unknown name
   * is dropped later by HomeBottomMenuVariant.
   */
  private fun verifyValue(value: String?, defaultValue: String): String {
    if (value == null || value.isBlank()) return defaultValue

    return try {
      JSONArray(value) // Only parsed to check that the value is a valid JSON array.
      value
    } catch (e: JSONException) {
      defaultValue
    }
  }

  override fun parseVariant(value: String?): HomeBottomMenuVariant {
    return parseVariant(value, defaultVariant)
  }

  override fun parseVariant(
    value: String?,
    defaultVariant: HomeBottomMenuVariant
  ): HomeBottomMenuVariant {
    val verifiedValue = verifyValue(value, defaultVariant.toString())
    return HomeBottomMenuVariant(verifiedValue)
  }

  companion object {
    val controlVariant = HomeBottomMenuVariant(experimentValue = "[]")

    val variant1 = HomeBottomMenuVariant(
      experimentValue = "[\"browse\",\"live\",\"chat\",\"meetme\",\"pets\"]"
    )

      val variant2 = HomeBottomMenuVariant(
          experimentValue = "[\"browse\",\"live\",\"chat\",\"meetme\"]"
      )
      val variant3 = HomeBottomMenuVariant(
          experimentValue = "[\"browse\",\"live\",\"chat\",\"meetme\",\"profile\"]"
      )

    /**
     * These are the variants handed to the base class. variant2 is variant1 without pets, and
     * variant3 puts profile where pets was.
     */
    private val variants = arrayOf<HomeBottomMenuVariant>(
      controlVariant,
      variant1,
        variant2,
        variant3
    )
  }
}
