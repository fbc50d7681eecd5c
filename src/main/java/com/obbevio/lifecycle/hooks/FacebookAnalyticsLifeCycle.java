/*
 * Activity lifecycle hook that reports an app activation to FacebookLogger each time the activity
 * resumes. The logging call runs on the supplied executor, so the resume path does not wait for
 * it.
 */
package com.obbevio.lifecycle.hooks;

import androidx.appcompat.app.AppCompatActivity;

import com.obbevio.lifecycle.stub.ActivityLifeCycleStub;
import com.obbevio.util.analytics.loggers.FacebookLogger;

import java.util.concurrent.ExecutorService;

public class FacebookAnalyticsLifeCycle extends ActivityLifeCycleStub {

    private final FacebookLogger mFacebookLogger;
    private final ExecutorService mExecutor;

    public FacebookAnalyticsLifeCycle(AppCompatActivity activity,
            FacebookLogger facebookLogger,
            ExecutorService executor) {
        super(activity);
        mFacebookLogger = facebookLogger;
        mExecutor = executor;
    }

    @Override
    public void onResume() {
        // The returned Future is ignored, so any exception thrown while logging stays inside it.
        mExecutor.submit(this::logAppActivated);
    }

    private void logAppActivated() {
        mFacebookLogger.appActivated(getActivity().getApplication());
    }
}
