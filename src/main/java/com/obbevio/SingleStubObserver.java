/*
 * An RxJava SingleObserver that ignores subscription and success values and only reports errors to
 * Firebase Crashlytics.
 */
package com.obbevio;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SingleStubObserver<T> implements SingleObserver<T> {
    public String message;

    public SingleStubObserver() {
        message = "";
    }

    public SingleStubObserver(String message) {
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // TextUtils.isEmpty treats null like an empty string; with a message, the error is wrapped
        // so the report carries that text plus the original cause.
        if(!TextUtils.isEmpty(message)) {
            RuntimeException stub = new RuntimeException(message, e);
            FirebaseCrashlytics.getInstance().recordException(stub);
        } else {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
