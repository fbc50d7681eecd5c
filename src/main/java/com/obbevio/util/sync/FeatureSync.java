package com.obbevio.util.sync;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.ISettingsService;

/**
 * Refreshes which optional features (meet me, pets) the signed-in user allows; the settings
 * service writes the answer into the user's preferences.
 */
public class FeatureSync {

    public final AuthenticationManager authenticationManager;

    public final ISettingsService settingsService;

    public final UserPreferences userPreferences;

    public FeatureSync(AuthenticationManager authenticationManager, ISettingsService settingsService,
            UserPreferences userPreferences) {
        this.authenticationManager = authenticationManager;
        this.settingsService = settingsService;
        this.userPreferences = userPreferences;
    }

    public void sync() {
        settingsService.getAllowedApplications(authenticationManager.getUserId(), new StubCallback<>());
    }
}
