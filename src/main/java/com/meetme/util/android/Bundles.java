/*
 * Builder writes straight into one Bundle, either a new one or one the caller passes in. Every put
 * returns the same builder, and build() returns that same bundle instance. The static readers
 * treat a null bundle as if the key were absent and return null or the caller's default. Several
 * public methods just delegate to a sibling with the same behaviour, so either name gives the same
 * result.
 */
package com.meetme.util.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Helpers to build {@link Bundle}s and to read values from possibly-null ones.
 */
public final class Bundles {

    private Bundles() {
    }

    /** Chained writes into one {@link Bundle}. */
    public static class Builder {
        /**
         * Public and final, and every put writes into this object, so a write made after build()
         * also shows in the bundle build() already returned.
         */
        public final Bundle bundle;

        public Builder() {
            // The no-argument builder starts from a fresh, empty Bundle.
            this(new Bundle());
        }

        public Builder(@NonNull Bundle bundle) {
            // The bundle is kept as given, so each put changes the caller's own Bundle.
            this.bundle = bundle;
        }

        /**
         * Overloads resolve by static type: put("k", 5) stores an int, put("k", 5L) a long, and
         * put("k", null) resolves to this String version because null cannot bind to a primitive.
         */
        public Builder put(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder put(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public Builder put(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public Builder putFloat(String key, float value) {
            bundle.putFloat(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A builder that writes into the given bundle. */
    public static Builder builder(@NonNull Bundle bundle) {
        return new Builder(bundle);
    }

    public static Builder newBuilder(@NonNull Bundle bundle) {
        return new Builder(bundle);
    }

    public static Bundle createSingleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle of(String key, String value) {
        return createSingleStringBundle(key, value);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T get(@Nullable Bundle bundle, String key) {
        // The cast is unchecked, so T is never verified here; if an Integer is stored, String s =
        // Bundles.get(b, "k") throws ClassCastException at the caller's assignment instead.
        return bundle == null ? null : (T) bundle.get(key);
    }

    @Nullable
    public static String getString(@Nullable Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    @Nullable
    public static String getStringOrNull(@Nullable Bundle bundle, String key) {
        return getString(bundle, key);
    }

    public static boolean getBoolean(@Nullable Bundle bundle, String key, boolean defaultValue) {
        // Bundle.getBoolean also returns defaultValue when the key is missing or holds a
        // non-boolean, so all three cases give the default.
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(@Nullable Bundle bundle, String key, boolean defaultValue) {
        return getBoolean(bundle, key, defaultValue);
    }

    @Nullable
    public static <T extends Parcelable> T getParcelable(@Nullable Bundle bundle, String key) {
        return bundle == null ? null : bundle.getParcelable(key);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getSerializable(@Nullable Bundle bundle, String key, T defaultValue) {
        // A missing key, a stored null and a null bundle all end up as value == null.
        Serializable value = bundle == null ? null : bundle.getSerializable(key);
        // This cast is unchecked as well, so a mismatched T fails at the caller's assignment.
        return value == null ? defaultValue : (T) value;
    }

    public static <T extends Serializable> T getSerializableOrDefault(@Nullable Bundle bundle, String key, T defaultValue) {
        return getSerializable(bundle, key, defaultValue);
    }
}
