package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.Lifecycle

/**
 * Has a lifecycle that is resumed only while it is visible to the user.
 */
interface UserVisibleLifecycleProvider {

    fun getUserVisibleLifecycle(): Lifecycle
}
