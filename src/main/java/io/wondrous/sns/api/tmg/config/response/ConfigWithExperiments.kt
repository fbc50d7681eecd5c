package io.wondrous.sns.api.tmg.config.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo

/**
 * A config endpoint's answer: the config values and the experiments this user is assigned to.
 */
data class ConfigWithExperiments(
    @SerializedName("config")
    val config: JsonObject,
    @SerializedName("experiments")
    val experiments: List<TmgExperimentInfo>
)
