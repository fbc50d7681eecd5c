package io.wondrous.sns.profile;

/**
 * Opens profile editing from the profile; the host app supplies it to the profile component.
 */
public interface SnsEditProfileNavigator {
}
