/*
 * Starts a service call by handing the work intent to JobIntentService.enqueueWork under the given
 * job id, which queues it for that service's background worker.
 */
package com.obbevio.caspr.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class CasprJobIntentServiceStrategy implements CasprServiceStrategy {
    @Override
    public void startService(@NonNull Context context,
                             @NonNull Class serviceClass,
                             @NonNull Intent workIntent,
                             int jobId) {
        JobIntentService.enqueueWork(context, serviceClass, jobId, workIntent);
    }
}
