package com.obbevio.api.v1.model;

/**
 * Something the user must do before a feature opens. Its code is a bit, so an error code can
 * carry several pinches at once.
 */
public enum Pinch {
    PROFILE_PHOTO(1);

    private final int mCode;

    Pinch(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
