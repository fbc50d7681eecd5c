package com.obbevio.caspr.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * How a proxied call's Intent reaches its service.
 */
public interface CasprServiceStrategy {
    void startService(@NonNull Context context,
                      @NonNull Class serviceClass,
                      @NonNull Intent workIntent,
                      int jobId);
}
