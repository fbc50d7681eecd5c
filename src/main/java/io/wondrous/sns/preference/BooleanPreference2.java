/*
 * Keeps one boolean under a fixed SharedPreferences key, with a fallback chosen by the caller for
 * when the key is absent, and offers read, write, toggle and an RxJava stream of it. toObservable
 * builds an Observable whose subscription runs startEmitting. That method pushes the current
 * value, registers a listener that re-reads the key on each matching change, and unregisters it
 * when the subscription is cancelled.
 */
package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class BooleanPreference2 extends BasePreference {
    private static final boolean DEFAULT_VALUE = false;
    private final boolean mDefaultValue;

    public BooleanPreference2(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        super(sharedPreferences, key);
        this.mDefaultValue = defaultValue;
    }

    public static void removeListener(BooleanPreference2 booleanPreference2, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        booleanPreference2.mPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    // Emits the current value, then listens for changes until the emitter is cancelled.
    public static void startEmitting(BooleanPreference2 booleanPreference2, ObservableEmitter<Boolean> emitter) {
        // Sent before the listener exists, so each subscriber gets the current value first, even
        // if the key never changes.
        emitter.onNext(Boolean.valueOf(booleanPreference2.get()));
        SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
                (preferences, key) -> emitOnKeyChange(booleanPreference2, emitter, key);
        booleanPreference2.mPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        // Without this the listener would stay registered with the preferences after the
        // subscriber disposes.
        emitter.setCancellable(() -> removeListener(booleanPreference2, preferenceChangeListener));
    }

    public static void emitOnKeyChange(BooleanPreference2 booleanPreference2, ObservableEmitter<Boolean> sink, String key) {
        // SharedPreferences reports changes for every key in the file, so this filters to one key;
        // Objects.equals also tolerates a null key without throwing.
        if (Objects.equals(key, booleanPreference2.mKey)) {
            sink.onNext(booleanPreference2.get());
        }
    }

    /**
     * Returns the value just written, e.g. an absent key with default false is read as false, then
     * true is stored and returned.
     */
    public boolean flip() {
        boolean value = !get();
        set(value);
        return value;
    }

    public boolean get() {
        return this.mPreferences.getBoolean(this.mKey, this.mDefaultValue);
    }

    public void set(boolean value) {
        commit(this.mPreferences.edit().putBoolean(this.mKey, value));
    }

    public Observable<Boolean> toObservable() {
        return Observable.create(emitter -> startEmitting(this, emitter));
    }
}
