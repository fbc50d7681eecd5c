/*
 * Passes each hit, miss and unexpected-value event to every registered listener, in the order they
 * were added, and add and remove return the same instance so calls can be chained.
 */
package io.wondrous.sns.data.config

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards every callback to all registered [ConfigContainer.Callbacks].
 */
class CompositeConfigContainerCallbacks : ConfigContainer.Callbacks {
    /**
     * Each event goes to a snapshot of the list, so a listener added or removed during an event
     * only counts from the next one.
     */
    private val callbacks: MutableList<ConfigContainer.Callbacks> = CopyOnWriteArrayList()

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    fun add(callback: ConfigContainer.Callbacks) = this.apply {
        callbacks.add(callback)
    }

    fun remove(callback: ConfigContainer.Callbacks) = this.apply {
        callbacks.remove(callback)
    }

    override fun onHit(name: String, value: Any?) {
        callbacks.forEach { it.onHit(name, value) }
    }

    override fun onMiss(name: String, defValue: Any?) {
        callbacks.forEach { it.onMiss(name, defValue) }
    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        callbacks.forEach { it.onUnexpected(name, reconciledValue, actualValue, comment) }
    }
}
