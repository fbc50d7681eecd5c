/*
 * Keeps a long under one SharedPreferences key with get, set, inc and dec, and streams it through
 * toObservable. Unlike the boolean variant, the first item comes from startWith. That get runs
 * when toObservable is called, not on subscribe. startEmitting only registers the key listener and
 * removes it on cancellation.
 */
package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public abstract class LongPreference extends BasePreference {
    public static final long DEFAULT_VALUE = 0;
    private final long mDefaultValue;

    public LongPreference(SharedPreferences sharedPreferences, String key) {
        super(sharedPreferences, key);
        // Fixed at 0 for every subclass, so an absent key reads as 0; e.g. inc on an absent key
        // stores and returns 1, and dec stores and returns -1.
        this.mDefaultValue = 0;
    }

    // Listens for changes until the emitter is cancelled.
    public static void startEmitting(LongPreference longPreference, ObservableEmitter<Long> emitter) {
        // Throws NullPointerException at once if longPreference is null, before any listener is
        // registered.
        longPreference.getClass();
        SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
                (preferences, key) -> emitOnKeyChange(longPreference, emitter, key);
        longPreference.mPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        emitter.setCancellable(() -> removeListener(longPreference, preferenceChangeListener));
    }

    public static void removeListener(LongPreference longPreference, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        longPreference.mPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public static void emitOnKeyChange(LongPreference longPreference, ObservableEmitter<Long> sink, String key) {
        if (Objects.equals(key, longPreference.mKey)) {
            // Re-reads the stored value rather than using anything from the callback, so the
            // emitted value is whatever get returns at that moment.
            sink.onNext(longPreference.get());
        }
    }

    public long dec() {
        // No bounds check: dec from Long.MIN_VALUE wraps to Long.MAX_VALUE, and inc from
        // Long.MAX_VALUE wraps to Long.MIN_VALUE.
        long value = get() - 1;
        set(value);
        return value;
    }

    public long get() {
        return this.mPreferences.getLong(this.mKey, this.mDefaultValue);
    }

    public long inc() {
        long value = get() + 1;
        set(value);
        return value;
    }

    public void set(long value) {
        commit(this.mPreferences.edit().putLong(this.mKey, value));
    }

    public Observable<Long> toObservable() {
        // Long.valueOf(get()) is evaluated here, so a subscriber that subscribes later first sees
        // the value from when this Observable was built, then live changes.
        return Observable.<Long>create(emitter -> startEmitting(this, emitter)).startWith(Long.valueOf(get()));
    }
}
