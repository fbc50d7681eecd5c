/*
 * Null-tolerant readers for Intent extras, Bundles and Fragment arguments, where a missing
 * container, key or value falls back to a default. Most plain getters delegate to an OrDefault
 * variant with false or null as the default.
 */
package com.obbevio.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

public final class BundleUtils {
    public static boolean getBooleanExtra(Intent intent, String extraName, boolean defaultValue) {
        // Unlike getStringExtraOrDefault, this dereferences intent, so a null intent throws
        // NullPointerException.
        Bundle extras = intent.getExtras();
        return getBooleanOrDefault(extras, extraName, defaultValue);
    }

    public static boolean getBoolean(Bundle bundle, String extraName) {
        return getBooleanOrDefault(bundle, extraName, false);
    }

    public static boolean getBooleanOrDefault(Bundle bundle, String extraName, boolean defaultValue) {
        return bundle != null
                ? bundle.getBoolean(extraName, defaultValue)
                : defaultValue;
    }

    public static int getIntOrDefault(@Nullable Bundle bundle, String extraName, int defaultValue) {
        return (bundle != null) ? bundle.getInt(extraName, defaultValue) : defaultValue;
    }

    @Nullable
    public static <T extends Serializable> T getSerializable(Bundle bundle, String key) {
        //noinspection unchecked
        return (bundle == null) ? null : (T) bundle.getSerializable(key);
    }

    @Nullable
    public static <T extends Serializable> T getSerializableOrDefault(Bundle bundle, String key, T def) {
        T result = getSerializable(bundle, key);
        // A missing key and a stored null both give def.
        return result != null ? result : def;
    }

    @Nullable
    public static String getStringExtra(Intent intent, String extraName) {
        return getStringExtraOrDefault(intent, extraName, null);
    }

    @Nullable
    public static String getStringExtraOrDefault(Intent intent, String extraName, String defaultString) {
        Bundle extras = null == intent ? null : intent.getExtras();

        return getStringOrDefault(extras, extraName, defaultString);
    }

    @Nullable
    public static String getString(Bundle bundle, String key) {
        return getStringOrDefault(bundle, key, null);
    }

    @Nullable
    public static String getStringOrDefault(Bundle bundle, String key, String defaultValue) {
        // Bundle.getString also returns the default when the key maps to null.
        return bundle != null ? bundle.getString(key, defaultValue) : defaultValue;
    }

    @Nullable
    public static String getFragmentArgString(Fragment fragment, String argumentName) {
        return getFragmentArgStringOrDefault(fragment, argumentName, null);
    }

    @Nullable
    public static String getFragmentArgStringOrDefault(Fragment fragment, String argumentName, String defaultString) {
        // A null fragment and a fragment without arguments both fall back to defaultString.
        return getStringOrDefault(fragment != null ? fragment.getArguments() : null, argumentName, defaultString);
    }

}
