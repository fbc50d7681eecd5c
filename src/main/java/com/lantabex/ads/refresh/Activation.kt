package com.lantabex.ads.refresh

/**
 * Tracks which sources are active; fully activated once every [Type] is present.
 */
internal class Activation {
    internal enum class Type {
        Host,
        Keyboard,
    }

    // The host is not active on creation
    private val activations = mutableSetOf(Type.Keyboard)

    /**
     * Returns true only when this call completes the set; re-activating when already fully
     * activated returns false.
     */
    infix fun activate(type: Type) = with(fullyActivated()) { activations.add(type); !this && fullyActivated() }
    /**
     * Returns whether it was fully activated before the removal.
     */
    infix fun deactivate(type: Type) = with(fullyActivated()) { activations.remove(type); this }

    fun fullyActivated() = activations.containsAll(Type.values().asList())
}
