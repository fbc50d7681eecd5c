/*
 * Gson fills the private settings field, and getSettings returns null when the response lacks it.
 */
package io.wondrous.sns.api.tmg.battles.response;

import io.wondrous.sns.data.model.battles.BattlesSettings;

/**
 * A streamer's battle settings.
 */
public class BattlesSettingsResponse {

    private BattlesSettings settings;

    public BattlesSettings getSettings() {
        return settings;
    }
}
