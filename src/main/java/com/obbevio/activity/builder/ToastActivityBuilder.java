/*
 * Launches like its parent, but when no activity can handle the intent it records the exception
 * with Crashlytics and shows the given string resource as a toast instead of letting the exception
 * escape.
 */
package com.obbevio.activity.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import androidx.annotation.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.util.ToastUtils;

public class ToastActivityBuilder extends ActivityBuilder {

    public final int errorMessageRes;

    public ToastActivityBuilder(Class targetClass, @StringRes int errorMessageRes) {
        super(targetClass);
        this.errorMessageRes = errorMessageRes;
    }

    @Override
    public void launch(Activity activity, int requestCode) {
        try {
            super.launch(activity, requestCode);
        } catch (ActivityNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // errorMessageRes is resolved only in this failure path, so an invalid resource id
            // fails here and not in the constructor.
            ToastUtils.showToast(activity, activity.getString(errorMessageRes));
        }
    }
}
