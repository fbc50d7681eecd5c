/*
 * Reads the reuse-interval and force-reload options from a request's extras, wraps a nullable
 * value as a Maybe, and removes a map entry only while the key still maps to a given value.
 */
package com.lantabex.ads.caching.mediator

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RestrictTo
import com.lantabex.ads.mediator.TmgAdRequest
import io.reactivex.Maybe
import io.reactivex.Observable

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal const val EXTRA_REUSE_INTERVAL_REQUEST = "tmg.x.reuseIntervalMillis"
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal const val EXTRA_FORCE_RELOAD = "tmg.x.postReload"

internal fun <T : Any> T?.asMaybe(): Maybe<T> = when (this) {
    null -> Maybe.empty()
    else -> Maybe.just(this)
}

fun TmgAdRequest.getReuseIntervalFromRequest(): Long? {
    return extras[EXTRA_REUSE_INTERVAL_REQUEST] as? Long
}

fun TmgAdRequest.isForceReload(): Boolean {
    // A missing key, or a value that is not a Boolean, gives false.
    return extras[EXTRA_FORCE_RELOAD] as? Boolean ?: false
}

@SuppressLint("NewApi")
internal fun <K,V> MutableMap<K,V>.removeEntry(key: K, value: V) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        remove(key, value)
    } else {
        entries.removeAll {
            // Older platforms lack the two-argument remove, so this fallback compares the value by
            // identity rather than by equals.
            it.key == key && it.value === value
        }
    }
}

private inline fun <T> Observable<T>.doOnStash(reuseInflight: Boolean, crossinline block: () -> Unit): Observable<T> {
    return if (reuseInflight) doOnSubscribe { block() } else doOnNext { block() }
}
