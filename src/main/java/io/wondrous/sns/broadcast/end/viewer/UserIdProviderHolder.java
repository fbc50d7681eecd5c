package io.wondrous.sns.broadcast.end.viewer;

/**
 * The one UserIdProvider; it holds no state.
 */
public final class UserIdProviderHolder {
    public static final UserIdProvider INSTANCE = new UserIdProvider();

    private UserIdProviderHolder() {
    }
}
