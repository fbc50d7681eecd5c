/*
 * Forwards activity lifecycle to Quantcast and keeps its user identifier current. Every start or
 * stop hook, for activities and fragments, first records the user id if it differs from the last
 * one seen. Only the activity hooks start or stop a Quantcast session.
 */
package com.obbevio.util.analytics.loggers;

import android.app.Activity;
import android.text.TextUtils;

import com.quantcast.measurement.service.QuantcastClient;
import com.obbevio.util.analytics.base.LifecycleLoggerStub;

public class QuantcastLogger extends LifecycleLoggerStub {

    public String mLastKnownUserId;

    private void maybeNotifyUserIdChange(String userId) {
        // TextUtils.equals treats two nulls as equal, so a null id is not recorded while the last
        // known id is still null, for example on the first call.
        if (!TextUtils.equals(mLastKnownUserId, userId)) {
            mLastKnownUserId = userId;
            QuantcastClient.recordUserIdentifier(mLastKnownUserId);
        }
    }

    @Override
    public void onActivityStart(Activity activity, String mobileEndpoint, String userId) {
        maybeNotifyUserIdChange(userId);
        QuantcastClient.activityStart(activity, "YOUR_QUANTCAST_API_KEY",
                userId, null);

    }

    @Override
    public void onActivityStop(Activity activity, String mobileEndpoint, String userId) {
        maybeNotifyUserIdChange(userId);
        QuantcastClient.activityStop();
    }

    @Override
    public void onFragmentStart(Activity activity, String mobileEndpoint, String userId) {
        maybeNotifyUserIdChange(userId);
    }

    @Override
    public void onFragmentStop(Activity activity, String mobileEndpoint, String userId) {
        maybeNotifyUserIdChange(userId);
    }

}
