/*
 * Reads and replaces assigned experiment values in SharedPreferences and starts the
 * user-experiment sync. USER values live in a preferences file chosen by the current user id, and
 * values of any other type live in the global file. Both are keyed by a shared prefix plus the
 * experiment name. getValue returns null for user values while logged out, setValues wipes and
 * rewrites one type's prefixed keys, and sync runs only for a signed-in user.
 */
package com.obbevio.experiments.source;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsSync;
import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.service.interfaces.IExperimentsService;

import java.util.Map;

import sm.Syncable;

/**
 * Keeps the experiment values the server assigned: user experiments in the signed-in user's
 * preferences, device experiments in the global ones.
 */
public class ExperimentsSourceManager implements Syncable {
    /**
     * The prefix lets setValues tell experiment keys from other entries in the same preferences
     * file and remove only those.
     */
    private static final String KEY_PREFIX = "experiment_";

    private final AuthenticationManager mAuthenticationManager;
    private final SharedPreferencesFactory mSharedPreferencesFactory;
    private final ExperimentsSync mUserExperimentsSync;

    public ExperimentsSourceManager(Context context,
                                    AuthenticationManager authenticationManager,
                                    IExperimentsService experimentsService,
                                    LongPreference lastSyncTime,
                                    SharedPreferencesFactory sharedPreferencesFactory) {
        mAuthenticationManager = authenticationManager;
        mSharedPreferencesFactory = sharedPreferencesFactory;
        mUserExperimentsSync = new ExperimentsSync(experimentsService, ExperimentType.USER, authenticationManager, lastSyncTime);
    }

    @NonNull
    private SharedPreferences getPreferences(@NonNull ExperimentType type) {
        // Resolved on each call, so a change of signed-in user switches to that user's file.
        return type == ExperimentType.USER
            ? mSharedPreferencesFactory.getUserSharedPreferences(mAuthenticationManager.getUserId())
            : mSharedPreferencesFactory.getGlobalSharedPreferences();
    }

    @Nullable
    public String getValue(@NonNull ExperimentType type, @NonNull String name) {
        // Checked before getPreferences, so no user file is looked up without a signed-in user.
        if (type == ExperimentType.USER && !mAuthenticationManager.isLoggedIn()) {
            return null;
        }
        return getPreferences(type).getString(KEY_PREFIX + name, null);
    }

    /**
     * Replaces the stored values of the given type with the ones the server sent.
     */
    public void setValues(@NonNull ExperimentType type, @NonNull Map<String, String> values) {
        SharedPreferences prefs = getPreferences(type);
        SharedPreferences.Editor editor = prefs.edit();
        // Example: with experiment_a and experiment_b stored and values {a: "1"}, experiment_a
        // becomes "1" and experiment_b is dropped, while keys without the prefix stay.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(KEY_PREFIX)) {
                editor.remove(key);
            }
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(KEY_PREFIX + entry.getKey(), entry.getValue());
        }
        // apply() updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    @Override
    public void sync() {
        // Only user experiments are synced here; this object runs no sync for device values.
        if (mAuthenticationManager.isLoggedIn()) {
            mUserExperimentsSync.sync();
        }
    }
}
