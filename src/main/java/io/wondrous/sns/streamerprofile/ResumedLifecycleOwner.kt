/*
 * A LifecycleOwner that reports the wrapped SkippableStartStateLifecycle as its lifecycle, so
 * observers registered with it follow that lifecycle's states.
 */
package io.wondrous.sns.streamerprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle

internal class ResumedLifecycleOwner(
    private val skippableLifecycle: SkippableStartStateLifecycle
) : LifecycleOwner {
    override fun getLifecycle(): Lifecycle = skippableLifecycle
}
