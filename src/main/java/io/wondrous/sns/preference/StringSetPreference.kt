/*
 * Keeps a set of strings under one shared-preferences key. add and remove read the set through get
 * and write it back through set. toObservable first emits the current set, then re-reads and emits
 * it whenever a change to this key is reported. Disposing the subscription unregisters the
 * listener.
 */
package io.wondrous.sns.preference

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

open class StringSetPreference @JvmOverloads constructor(preferences: SharedPreferences, key: String, private val defaultValue: Set<String> = emptySet()) : BasePreference(preferences, key) {
    fun add(value: String) {
        val currentSet = get()
        // Writes only when the value is absent, so adding a duplicate causes no commit.
        if(!currentSet.contains(value)) {
            set(currentSet + value)
        }
    }
    fun get(): Set<String> {
        return mPreferences.getStringSet(mKey, null) ?: defaultValue
    }
    fun remove(value: String) {
        val currentSet = get()
        if(currentSet.contains(value)) {
            set(currentSet - value)
        }
    }
    /**
     * Replaces the whole stored set in one commit.
     */
    fun set(values: Set<String>) {
        commit(mPreferences.edit().putStringSet(mKey, values))
    }
    fun toObservable() =
            Observable
                    .create { emitter: ObservableEmitter<Set<String>> ->
                        // Emits the current set whenever this preference's key changes
                        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                            if(key == mKey) {
                                emitter.onNext(get())
                            }
                        }
                        mPreferences.registerOnSharedPreferenceChangeListener(listener)
                        emitter.setCancellable { mPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
                    }
                    .startWith(Observable.fromCallable { get() })
}
