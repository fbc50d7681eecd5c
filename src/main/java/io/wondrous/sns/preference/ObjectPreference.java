package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import androidx.core.app.h_2;

import com.meetme.broadcast.event.CancelListenerAction;
import com.obbevio.ads.PreferenceChangeListener;

import reactive.ValueEmitter;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public abstract class ObjectPreference extends BasePreference {
    protected ObjectPreference() {
        super(null, null);
    }

    public static void emitOnKeyChange(ObjectPreference objectPreference, ObservableEmitter sink, String key) {
        // Change callbacks arrive for every key in the file; only this key triggers a fresh get().
        if (Objects.equals(key, objectPreference.mKey)) {
            Object value = objectPreference.get();
            ((ValueEmitter) sink).onNext(value);
        }
    }

    public static void removeListener(ObjectPreference objectPreference, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        objectPreference.mPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    // Listens for changes until the emitter is cancelled.
    public static void startEmitting(ObjectPreference objectPreference, ValueEmitter emitter) {
        // Throws NullPointerException for a null preference before any listener is registered.
        objectPreference.getClass();
        PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener(objectPreference, emitter, 8);
        objectPreference.mPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        emitter.setCancellable(new CancelListenerAction(15, objectPreference, preferenceChangeListener));
    }

    public abstract Object get();

    public final Observable<Object> toObservable() {
        // The starting value comes from get() at the moment toObservable is called. Later
        // subscribers first see that captured value, not a fresh read.
        return Observable.create(new h_2(this, 8)).startWith(get());
    }
}
