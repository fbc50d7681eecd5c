package com.obbevio.api.v1.model;

/**
 * A user built in the app rather than read from the server or a cursor.
 */
public class UserImpl extends User {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a user whose fields keep their defaults.
     */
    public static final class Builder {
        public UserImpl build() {
            return new UserImpl();
        }
    }
}
