package com.obbevio.pets;

/**
 * An outcome of a pet action that a pets screen shows on the pet's card.
 */
public enum PetAction {
    /** The purchase of the pet went through. */
    COMPLETE
}
