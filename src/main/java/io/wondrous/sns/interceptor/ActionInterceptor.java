package io.wondrous.sns.interceptor;

/**
 * Lets the host app take over a user action on the live screens before the library runs it.
 */
public interface ActionInterceptor {

    /**
     * True when the host app has handled the action, so the library does nothing more.
     */
    boolean intercept(ActionType type);
}
