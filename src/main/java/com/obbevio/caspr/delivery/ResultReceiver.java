/*
 * Carries result events from service code back to a listener through the app-local broadcast. The
 * sending side calls the static deliverResult, which wraps the event in an intent with the result
 * action. The receiving side builds an instance around a ResultEventReceiver and calls
 * registerReceiver to start getting events and unregisterReceiver to stop. onReceive unpacks each
 * event and forwards it.
 */
package com.obbevio.caspr.delivery;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.obbevio.caspr.callback.Event;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Result receiver is used for receiving result events sent through the local broadcast.
 */

public class ResultReceiver extends BroadcastReceiver {
    private final LocalBroadcastManager mLocalBroadcast;
    private final ResultEventReceiver mResultReceiver;
    private final IntentFilter mFilter;

    private static final String ACTION_RESULT = "caspr.action.result";

    public static final String PARAMETER_RESULT_EVENT = "resultEvent";

    public ResultReceiver(Application application,
                          ResultEventReceiver resultReceiver) {
        mLocalBroadcast = LocalBroadcastManager.getInstance(application);
        mFilter = new IntentFilter(ACTION_RESULT);

        mResultReceiver = resultReceiver;
    }

    public static void deliverResult(Context context, Event.ResultEvent event) {
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra(PARAMETER_RESULT_EVENT, event);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle args = intent.getExtras();
        Event.ResultEvent event = (Event.ResultEvent) args.get(PARAMETER_RESULT_EVENT);
        // No filtering by call id or service happens here; each registered instance forwards every
        // event with this action.
        mResultReceiver.onResult(event);
    }

    public void registerReceiver() {
        mLocalBroadcast.registerReceiver(this, mFilter);
    }

    public void unregisterReceiver() {
        mLocalBroadcast.unregisterReceiver(this);
    }
}
