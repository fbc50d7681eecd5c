package com.meetme.broadcast;

import android.os.Binder;

import androidx.annotation.NonNull;

/**
 * The binder that {@link BroadcastService} hands to the clients bound to it: it gives them the
 * running service itself.
 */
public class ServiceBinder extends Binder {
    private final BroadcastService mService;

    public ServiceBinder(@NonNull BroadcastService service) {
        mService = service;
    }

    @NonNull
    public BroadcastService getService() {
        return mService;
    }
}
