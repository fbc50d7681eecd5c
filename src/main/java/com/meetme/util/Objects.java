package com.meetme.util;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Objects {

    /**
     * @param v1
     * @param v2
     * @return <code>true</code> if both values are null, or both values are equal, <code>true</code> if both values are
     * non-null and equal, or <code>false</code> if neither above conditions are true.
     */
    public static boolean equal(@Nullable Object v1, @Nullable Object v2) {
        // When v1 is non-null, v1's equals decides the result, so an asymmetric equals on v2's
        // type is not consulted.
        return v1 == null ? v2 == null : v1.equals(v2);
    }

    public static int hashCodeOf(@Nullable Object object) {
        // Null hashes to 0, which stays consistent with equal() treating two nulls as equal.
        return object != null ? object.hashCode() : 0;
    }

    /**
     * Returns its argument unchanged so the check can be used inline in an assignment.
     */
    @Contract
    @NotNull
    public static <T> T requireNonNull(@Nullable T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    @Contract
    @NotNull
    public static <T> T requireNonNull(@Nullable T obj, @NotNull String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }

    /** The same check as {@link #requireNonNull(Object)}. */
    @Contract
    @NotNull
    public static <T> T checkNotNull(@Nullable T obj) {
        return requireNonNull(obj);
    }

    @Contract
    @NotNull
    public static <T> T requireNonNullMessage(@Nullable T obj, @NotNull String message) {
        return requireNonNull(obj, message);
    }

}
