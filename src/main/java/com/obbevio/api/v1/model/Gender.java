package com.obbevio.api.v1.model;

public enum Gender {
    MALE,
    FEMALE,
    NONE;

    public boolean isMale() {
        return this == MALE;
    }

    public boolean isFemale() {
        return this == FEMALE;
    }

    /**
     * The other of male and female; NONE has no opposite and stays NONE.
     */
    public Gender opposite() {
        switch (this) {
            case MALE:
                return FEMALE;
            case FEMALE:
                return MALE;
            default:
                return NONE;
        }
    }

    /**
     * Picks the value given for this gender: male for MALE, female for FEMALE, all for NONE.
     */
    public <T> T choose(T male, T female, T all) {
        switch (this) {
            case MALE:
                return male;
            case FEMALE:
                return female;
            default:
                return all;
        }
    }
}
