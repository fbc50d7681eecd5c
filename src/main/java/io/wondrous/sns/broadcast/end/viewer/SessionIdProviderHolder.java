package io.wondrous.sns.broadcast.end.viewer;

/**
 * The one SessionIdProvider; it holds no state.
 */
public final class SessionIdProviderHolder {
    public static final SessionIdProvider INSTANCE = new SessionIdProvider();

    private SessionIdProviderHolder() {
    }
}
