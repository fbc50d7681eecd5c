package io.wondrous.sns.roadblock;

/**
 * Opens a roadblock from the profile; the host app supplies it to the profile component.
 */
public interface SnsRoadblockNavigator {
}
