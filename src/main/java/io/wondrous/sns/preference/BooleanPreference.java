/*
 * Keeps a boolean under one SharedPreferences key, defaulting to false. get reads it, set writes
 * through the inherited commit helper, and flip combines the two. toObservable turns later changes
 * to the key into a stream by registering a change listener for each subscription, and removes
 * that listener when the subscription is disposed.
 */
package io.wondrous.sns.preference;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.meetme.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class BooleanPreference extends GenericPreference {

    public static final boolean DEFAULT_VALUE = false;

    /**
     * Returned by get whenever the key has no stored value.
     */
    public final boolean mDefaultValue;

    public BooleanPreference(SharedPreferences prefs, String key) {
        this(prefs, key, DEFAULT_VALUE);
    }

    public BooleanPreference(SharedPreferences prefs, String key, boolean defaultValue) {
        super(prefs, key);
        mDefaultValue = defaultValue;
    }

    public boolean get() {
        return mPreferences.getBoolean(mKey, mDefaultValue);
    }

    @SuppressLint("CommitPrefEdits")
    public void set(boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(mKey, value);
        commit(editor);
    }

    public boolean flip() {
        // Example: an unset key with default false reads false, so true is written and returned.
        boolean value = !get();
        set(value);
        return value;
    }

    /**
     * Returns an observable that emits changes to the value, starting with the value
     * read when this method is called.
     * @return An Observable that emits changes to the underlying boolean value.
     */
    public Observable<Boolean> toObservable() {
        // Each subscriber gets its own listener, registered in subscribe, so subscriptions do not
        // share any listener state.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                final SharedPreferences.OnSharedPreferenceChangeListener listener =
                    new SharedPreferences.OnSharedPreferenceChangeListener() {
                        @Override
                        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                            // The listener fires for every key in the file; only changes to mKey
                            // are passed on.
                            if (Objects.equal(key, mKey)) {
                                // Reads again through get, so removing the key emits
                                // mDefaultValue.
                                emitter.onNext(get());
                            }
                        }
                };

                mPreferences.registerOnSharedPreferenceChangeListener(listener);
                // Without this, the listener would stay registered on mPreferences after the
                // subscriber disposes.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
                    }
                });
            }
        }).startWith(get());
    }
}
