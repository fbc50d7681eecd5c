package io.wondrous.sns.data.config;

import com.google.gson.JsonObject;
import com.lantabex.ads.config.ConfigUtils;

import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo;
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments;
import io.wondrous.sns.data.experiment.ExperimentInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the config endpoint's answer into what the config service hands on: a container over its
 * config values and the experiments the user is assigned to, by experiment name.
 */
public class TmgConfigConverter {

    public ConfigContainer convertConfig(ConfigWithExperiments response) {
        JsonObject config = response.getConfig();
        return ConfigUtils.toConfigContainer(config == null ? new JsonObject() : config);
    }

    public Map<String, ExperimentInfo> convertExperiments(ConfigWithExperiments response) {
        Map<String, ExperimentInfo> experiments = new HashMap<>();
        List<TmgExperimentInfo> infos = response.getExperiments();
        if (infos != null) {
            for (TmgExperimentInfo info : infos) {
                experiments.put(info.getName(), new ExperimentInfo(info.getName(), info.getPhaseId(), info.getVariantId()));
            }
        }
        return experiments;
    }
}
