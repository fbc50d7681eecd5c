/*
 * Refreshes one type of experiment for the signed-in user through IExperimentsService on a timer,
 * and acts as its own callback. sync starts a request only when none is outstanding and the stored
 * last-update time is older than the interval. onSuccess records the current time, and onError
 * backdates it so the next try follows after DEFAULT_RETRY. mCallback serves as the in-flight
 * marker: performSync sets it and either outcome clears it.
 */
package com.obbevio.experiments;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.preferences.LongPreference;
import com.obbevio.service.interfaces.IExperimentsService;

import java.util.concurrent.TimeUnit;

import sm.Syncable;

public class ExperimentsSync implements Callback<Void>, Syncable {

    public static final long DEFAULT_TIMEOUT_DEBUG = TimeUnit.MINUTES.toMillis(1);
    public static final long DEFAULT_TIMEOUT_RELEASE = TimeUnit.HOURS.toMillis(1);
    /**
     * The four-argument constructor uses this, the one-hour release value; the one-minute debug
     * value applies only when passed in explicitly.
     */
    public static final long DEFAULT_TIMEOUT = DEFAULT_TIMEOUT_RELEASE;
    public static final long DEFAULT_RETRY = TimeUnit.MINUTES.toMillis(1);

    private final IExperimentsService mService;
    private final ExperimentType mExperimentType;
    private final AuthenticationManager mAuthenticationManager;
    private final LongPreference mLastTimeUpdatedAt;
    private final long mUpdateInterval;
    private Callback<Void> mCallback;

    public ExperimentsSync(IExperimentsService service, ExperimentType experimentType, AuthenticationManager authenticationManager, LongPreference lastTimeUpdatedAt) {
        this(service, experimentType, authenticationManager, lastTimeUpdatedAt, DEFAULT_TIMEOUT);
    }

    public ExperimentsSync(IExperimentsService service, ExperimentType experimentType, AuthenticationManager authenticationManager, LongPreference lastTimeUpdatedAt, long updateInterval) {
        mService = service;
        mExperimentType = experimentType;
        mAuthenticationManager = authenticationManager;
        mLastTimeUpdatedAt = lastTimeUpdatedAt;
        mUpdateInterval = updateInterval;
    }

    @Override
    public void onSuccess(Void param) {
        mLastTimeUpdatedAt.set(System.currentTimeMillis());
        mCallback = null;
    }

    private boolean isTimeToUpdate() {
        // The comparison is strict: with a one-hour interval, a check exactly 60 minutes after the
        // last update does not sync, but one at 60 minutes and 1 ms does.
        return System.currentTimeMillis() - mLastTimeUpdatedAt.get() > mUpdateInterval;
    }

    private void performSync() {
        // Set before the service call, because if the service answers synchronously, setting it
        // afterwards would overwrite the cleared marker and block every later sync.
        mCallback = this;
        mService.refreshExperiments(mAuthenticationManager.getUserId(), mExperimentType, mCallback);
    }

    @Override
    public void onError(int statusCode) {
        mCallback = null;
        // Backdates the timestamp so the next attempt comes DEFAULT_RETRY later. For example, with
        // the 1 h timeout and 1 min retry, it is stored as now minus 59 min. This uses
        // mUpdateInterval, the interval this sync was built with.
        mLastTimeUpdatedAt.set(System.currentTimeMillis() - mUpdateInterval + DEFAULT_RETRY);
    }

    /**
     * Performs sync operation if none is in progress and it's time to sync
     */
    @Override
    public void sync() {
        if(mCallback == null && isTimeToUpdate()) {
            performSync();
        }
    }
}
