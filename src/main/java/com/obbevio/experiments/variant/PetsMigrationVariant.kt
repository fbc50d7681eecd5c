/*
 * Enumerates the pets migration variants, each with a fixed string value.
 */
package com.obbevio.experiments.variant

import com.obbevio.experiments.ExperimentUtils

enum class PetsMigrationVariant(private val variantValue: String) : Variant<String> {

  DEFAULT("0"),
  EXTERNAL_LINK("1"),
  SHOW_DIALOG("2"),
  HIDE("3"),
  EXTERNAL_LINK_SSO("4");

  override fun getValue(): String = variantValue

  /**
   * Every constant except DEFAULT counts as active.
   */
  fun isActive() = this != DEFAULT

  companion object {

    /**
     * Passes all constants to ExperimentUtils.createVariantFrom, with DEFAULT as the fallback.
     */
    fun from(value: String?): PetsMigrationVariant {
      return ExperimentUtils.createVariantFrom(value, entries.toTypedArray(), DEFAULT)
    }
  }
}
