package io.wondrous.sns.di

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * requireContext throws if the fragment is not attached. The cast fails unless snsLive returns a
 * SnsDiComponent. The fragment is set as primary before the fragment component is created.
 */
fun Fragment.snsFragmentComponent(): BaseComponent = (requireContext().snsLive() as SnsDiComponent).createSessionHelper().apply {
    primary = this@snsFragmentComponent
}.createFragmentComponent()

fun Context.snsLive(): IntDefaults = SnsLiveLookup.getSnsLive(this)
