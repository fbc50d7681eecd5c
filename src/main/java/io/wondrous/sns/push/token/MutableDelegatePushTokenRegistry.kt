/*
 * Push token registry whose delegate can be swapped at runtime through an AtomicReference, so each
 * swap is atomic and seen by later reads on other threads.
 */
package io.wondrous.sns.push.token

import java.util.concurrent.atomic.AtomicReference

class MutableDelegatePushTokenRegistry(initialDelegate: SnsPushTokenRegistry? = null) : DelegatePushTokenRegistry() {

    private val reference: AtomicReference<SnsPushTokenRegistry?> = AtomicReference(initialDelegate)

    override fun getDelegate(): SnsPushTokenRegistry? {
        return reference.get()
    }

    /**
     * Returns the delegate that was replaced, or null if none was set.
     */
    fun replaceDelegate(registry: SnsPushTokenRegistry): SnsPushTokenRegistry? {
        return reference.getAndSet(registry)
    }
}
