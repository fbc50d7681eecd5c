package io.wondrous.sns.di

import androidx.fragment.app.Fragment

/**
 * requireContext throws if the fragment is not attached. The cast fails unless snsLive returns a
 * SnsLiveComponent. The fragment is set as primary before the fragment component is created.
 */
fun Fragment.snsFragmentComponent(): BaseComponent = (requireContext().snsLive() as SnsLiveComponent).createSessionHelper().apply {
    primary = this@snsFragmentComponent
}.createFragmentComponent()
