/*
 * Small helpers that iterate a preference group's children, read a boolean preference as null when
 * it is unset, and turn shared-preference changes into an Observable that emits Unit on every key
 * change.
 */
package io.wondrous.sns.preference

import android.content.SharedPreferences
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.iterator
import io.reactivex.Observable

internal fun PreferenceGroup.asIterable() : Iterable<Preference> {
    return Iterable(this::iterator)
}

fun BooleanPreference2.getOrNull(): Boolean? =
    if(isSet) get() else null

fun SharedPreferences.onPrefsChanged() = Observable.create<Unit> { emitter ->
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> emitter.onNext(Unit) }
    // Cancelling removes the listener.
    emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
    registerOnSharedPreferenceChangeListener(listener)
}
