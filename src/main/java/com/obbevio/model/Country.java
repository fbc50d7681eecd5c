/*
 * Holds an immutable country value that is compared by both code and name, so the same code with a
 * different name is not equal. toString returns the name, so text built from a Country shows its
 * name.
 */
package com.obbevio.model;

import androidx.annotation.NonNull;

/**
 * A country by its code and its name. ALL stands for every country, UNKNOWN for none known.
 */
public final class Country {

    public static final Country ALL = new Country("ALL", "All countries");
    public static final Country UNKNOWN = new Country("ZZ", "Unknown");

    private final String mCode;
    private final String mName;

    public Country(String code, String name) {
        mCode = code;
        mName = name;
    }

    public String code() {
        return mCode;
    }

    public String name() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Country)) {
            return false;
        }
        Country other = (Country) o;
        // Both fields must be non-null: a null code or name throws NullPointerException here and
        // in hashCode.
        return mCode.equals(other.mCode) && mName.equals(other.mName);
    }

    @Override
    public int hashCode() {
        // Hashes both fields that equals compares, so equal countries hash alike.
        return 31 * mCode.hashCode() + mName.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return mName;
    }
}
