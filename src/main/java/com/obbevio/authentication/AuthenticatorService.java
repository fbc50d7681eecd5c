/*
 * Android service that the system binds to for the app's account authenticator. onCreate builds
 * one Authenticator from the injected fields, and every bind gets that authenticator's binder.
 */
package com.obbevio.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obbevio.api.v1.AuthApi;
import com.obbevio.util.analytics.AnalyticsManager;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import rx.Observable;

/**
 * The service the account manager binds to for the app's accounts: it hands out the Authenticator.
 */
public class AuthenticatorService extends Service {

    @Inject public AnalyticsManager mAnalyticsManager;
    @Inject public AuthApi mAuthApi;
    @Inject public String mDeviceId;
    @Inject public Observable<String> mAaid;

    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        // Injection runs before the Authenticator is built, so all four fields it takes are
        // already set.
        AndroidInjection.inject(this);
        super.onCreate();
        mAuthenticator = new Authenticator(this, mAnalyticsManager, mAuthApi, mDeviceId, mAaid);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
