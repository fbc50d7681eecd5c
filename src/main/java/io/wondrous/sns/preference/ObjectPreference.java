/*
 * Base for preferences that hold an object type under one key, with the stored format left to
 * subclasses through get and set. toObservable streams the value: startWith sends get's result
 * from the moment toObservable is called. After that, startEmitting's listener re-reads through
 * get each time this key changes, until the subscription is cancelled.
 */
package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public abstract class ObjectPreference<T> extends BasePreference {
    protected ObjectPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        super(preferences, key);
    }

    public static <T> void emitOnKeyChange(ObjectPreference<T> objectPreference, ObservableEmitter<T> sink, String key) {
        if (Objects.equals(key, objectPreference.mKey)) {
            // Each matching change calls the subclass get again, so any decoding it does runs once
            // per change per subscriber.
            sink.onNext(objectPreference.get());
        }
    }

    public static void removeListener(ObjectPreference objectPreference, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        objectPreference.mPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    // Listens for changes until the emitter is cancelled.
    public static <T> void startEmitting(ObjectPreference<T> objectPreference, ObservableEmitter<T> emitter) {
        // Throws NullPointerException right away when objectPreference is null, before a listener
        // is registered.
        objectPreference.getClass();
        SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
                (preferences, key) -> emitOnKeyChange(objectPreference, emitter, key);
        objectPreference.mPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        emitter.setCancellable(() -> removeListener(objectPreference, preferenceChangeListener));
    }

    public abstract T get();

    public abstract void set(T value);

    public final Observable<T> toObservable() {
        // Final so subclasses keep this emit-then-listen order; a null from get is rejected, since
        // RxJava 2 does not allow null items.
        return Observable.<T>create(emitter -> startEmitting(this, emitter)).startWith(get());
    }
}
