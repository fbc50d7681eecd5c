package com.obbevio.pets;

/**
 * The kinds of pet screens and pet lists.
 */
public final class PetsConstants {

    /**
     * Which screen a pet card is shown on.
     */
    public enum PetType {
        BROWSE,
        LIST,
        BUYBACK,
        BUYBACK_SEC,
        SUGGESTIONS,
        RANKINGS
    }

    /**
     * Which list of a user's pets is shown. The name is stored in the list rows.
     */
    public enum PetsListType {
        PETS,
        WISH,
        BUYBACK
    }
}
