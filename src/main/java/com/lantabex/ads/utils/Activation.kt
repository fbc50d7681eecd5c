package com.lantabex.ads.utils

/**
 * Tracks which states of type [T] are active and which are required. It is fully activated while
 * every required state is active; [onActivated] runs when it becomes so and [onUnactivated] when
 * it stops being so, whether through a state or through a change of the requirements.
 */
class Activation<T>(
    required: Set<T>,
    initial: Set<T> = emptySet(),
    private val onActivated: () -> Unit,
    private val onUnactivated: () -> Unit
) {
    private val required = required.toMutableSet()
    private val active = initial.toMutableSet()
    private var fullyActivated = isFullyActivated()

    fun isFullyActivated(): Boolean = active.containsAll(required)

    fun requires(state: T): Boolean = state in required

    /** Returns true when this call made it fully activated. */
    fun activate(state: T): Boolean {
        active.add(state)
        return update() == true
    }

    /** Returns true when this call ended the full activation. */
    fun deactivate(state: T): Boolean {
        active.remove(state)
        return update() == false
    }

    fun setActivation(state: T, isActive: Boolean): Boolean =
        if (isActive) activate(state) else deactivate(state)

    fun addRequired(state: T) {
        required.add(state)
        update()
    }

    fun removeRequired(state: T) {
        required.remove(state)
        update()
    }

    /** Runs the callback of a change and returns the new state, or null when nothing changed. */
    private fun update(): Boolean? {
        val now = isFullyActivated()
        if (now == fullyActivated) return null
        fullyActivated = now
        if (now) onActivated() else onUnactivated()
        return now
    }
}
