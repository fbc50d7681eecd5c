/*
 * Singleton AppDefinition that reads the app name from string resources and returns fixed literals
 * for the id, version and business id.
 */
package com.obbevio.sns.config;

import android.content.Context;

import com.obbevio.R;

import io.wondrous.sns.tracking.AppDefinition;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDefinitionTagged implements AppDefinition {

    public final Context appContext;

    @Inject
    public AppDefinitionTagged(Context context) {
        // Keeping the application context rather than the given one stops this singleton from
        // holding on to a shorter-lived context such as an activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public String getAppName() {
        return appContext.getString(R.string.app_name);
    }

    @Override
    public String getAppId() {
        return "com.example.app";
    }

    @Override
    public String getAppVersion() {
        return "9.29.1";
    }

    @Override
    public String getBusinessId() {
        return "ifwe";
    }
}
