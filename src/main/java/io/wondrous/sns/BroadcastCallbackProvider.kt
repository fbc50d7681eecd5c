package io.wondrous.sns

import androidx.fragment.app.Fragment
import com.meetme.util.android.FragmentUtils

/**
 * A host (activity or parent fragment) that hands the live broadcast's callbacks to its fragments.
 */
interface BroadcastCallbackProvider {
    fun getBroadcastCallback(): LiveBroadcastView?
}

fun Fragment.findBroadcastCallbacks(): LiveBroadcastView? {
    return FragmentUtils.findCallback(this, BroadcastCallbackProvider::class.java)?.getBroadcastCallback()
}

fun Fragment.requireBroadcastCallbacks(): LiveBroadcastView {
    // Throws NullPointerException when no provider or broadcast callback is found.
    return findBroadcastCallbacks()!!
}
