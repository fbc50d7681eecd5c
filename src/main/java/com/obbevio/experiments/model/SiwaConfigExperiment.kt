/*
 * Declares a device-scoped experiment whose value GsonExperiment maps to SiwaConfigVariant, with
 * SiwaConfigVariant.DEFAULT as the fallback.
 */
package com.obbevio.experiments.model

import com.obbevio.api.v1.experiments.ExperimentType
import com.obbevio.experiments.experiment.GsonExperiment

class SiwaConfigExperiment(
  name: String
) : GsonExperiment<SiwaConfigVariant>(
  name = name,
  type = ExperimentType.DEVICE,
  clazz = SiwaConfigVariant::class.java,
  defaultValue = SiwaConfigVariant.DEFAULT
)
