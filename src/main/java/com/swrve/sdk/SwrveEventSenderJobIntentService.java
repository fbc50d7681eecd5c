/*
 * Queues Swrve events for background sending and processes them later. enqueueWork puts a user id
 * and an event list into an intent under one job id. onHandleWork passes those extras to
 * SwrveBackgroundEventSender together with the current SDK instance, and logs any exception rather
 * than rethrowing it.
 */
package com.swrve.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.obbevio.R;

import java.util.ArrayList;

public class SwrveEventSenderJobIntentService extends JobIntentService {

    /**
     * Holds the resource id of the integer resource, not the integer value the resource defines.
     */
    public static final int JOB_ID = R.integer.swrve_event_sender_job_id;

    public static void enqueueWork(Context context, String userId, ArrayList<String> events) {
        Intent work = new Intent();
        work.putExtra("userId", userId);
        work.putStringArrayListExtra("swrve_wakeful_events", events);
        JobIntentService.enqueueWork(
                context,
                SwrveEventSenderJobIntentService.class,
                JOB_ID,
                work
        );
    }

    @Override
    public void onHandleWork(Intent intent) {
        final Bundle extras = intent.getExtras();

        try {
            Swrve swrve = (Swrve) SwrveSDKBase.getInstance();
            (new SwrveBackgroundEventSender(swrve, getApplicationContext())).handleSendEvents(extras);
        } catch (Exception exp) {
            com.swrve.sdk.SwrveLogger.e("SwrveEventSenderJobIntentService exception (extras: %s): ", exp, extras);
        }
    }
}
