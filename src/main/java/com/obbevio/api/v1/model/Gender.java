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
}
