package io.wondrous.sns.chat.nav;

/**
 * Opens a chat from the profile; the host app supplies it to the profile component.
 */
public interface SnsChatNavigator {
}
