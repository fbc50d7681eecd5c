/*
 * Abstract back-press callback that passes its enabled flag to its parent. It also passes a lambda
 * that forwards the press to the owner's back-press dispatcher.
 */
package io.wondrous.sns.util

import androidx.activity.OnBackPressedDispatcherOwner

@Deprecated("Replace with proper OnBackPressedCallback and properly setting `enabled`")
abstract class DispatchingOptionalOnBackPressedCallback(
    dispatcherOwner: OnBackPressedDispatcherOwner,
    enabled: Boolean = true
) : OptionalOnBackPressedCallback(
    enabled,
    { dispatcherOwner.onBackPressedDispatcher.onBackPressed() }
) {

    @Deprecated("Replace with OnBackPressedDispatcherOwner")
    abstract override fun onBackPressed(): Boolean
}
