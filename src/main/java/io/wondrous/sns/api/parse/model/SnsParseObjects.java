package io.wondrous.sns.api.parse.model;

/**
 * Registers the Parse object subclasses of the library; the tree declares none, so there is
 * nothing to register.
 */
public final class SnsParseObjects {

    private SnsParseObjects() {
    }

    public static void register() {
    }
}
