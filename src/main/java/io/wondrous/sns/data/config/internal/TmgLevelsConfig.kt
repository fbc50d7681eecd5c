/*
 * Maps the levels section of a container onto LevelsConfig. Each property calls one companion
 * experiment: isOn for switches, and getValue for the asset URL and the gradient category list.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf

/**
 * Every getter reads the container on each call. With the default EmptyConfigContainer every
 * switch is off.
 */
class TmgLevelsConfig(private val config: ConfigContainer = EmptyConfigContainer()) : LevelsConfig {

    /**
     * The master switch is returned as read. No getter here combines it with the viewer, streamer
     * or placement switches, so each flag stands on its own.
     */
    override val isEnabled: Boolean get() = ENABLED.isOn(config)

    override val enabledForViewer: Boolean get() = VIEWER_ENABLED.isOn(config)

    override val enabledForStreamer: Boolean get() = STREAMER_ENABLED.isOn(config)

    /**
     * Returned as nullable, unlike the economy assets URL, which maps a null to an empty string.
     */
    override val assetBaseUrl: String? get() = ASSET_BASE_URL.getValue(config)

    override val isPlacementEnabled: Boolean get() = PLACEMENT_ENABLED.isOn(config)

    override val shouldShowProfileBadge: Boolean get() = PROFILE_BADGE.isOn(config)

    override val shouldShowViewerProfileBadge: Boolean get() = VIEWER_PROFILE_BADGE.isOn(config)

    override val shouldShowViewerChatBadge: Boolean get() = VIEWER_CHAT_BADGE.isOn(config)

    override val shouldShowGiftLevelBadge: Boolean get() = GIFT_LEVEL_BADGE.isOn(config)

    override val shouldShowOverflowMenuButton: Boolean get() = OVERFLOW_MENU_BUTTON.isOn(config)

    override val shouldShowOverflowStreamerMenuButton: Boolean
        get() = OVERFLOW_STREAMER_MENU_BUTTON.isOn(config)

    override val shouldShowStreamerEndBroadcastPlacement: Boolean
        get() = STREAMER_END_BROADCAST_PLACEMENT.isOn(config)

    override val showLevelProgress: Boolean get() = LEVEL_PROGRESS.isOn(config)

    override val showLevelWidget: Boolean get() = LEVEL_WIDGET.isOn(config)

    /**
     * Read as a non-null list of strings and handed on unchanged.
     */
    override val giftPillGradientCategory: List<String> get() = GIFT_PILL_GRADIENT_CATEGORY.getValue(config)

    /**
     * No constant here passes a default, so every switch and list takes the default of its helper.
     */
    companion object {
        val ENABLED = booleanExperimentOf("levels.enabled")
        val VIEWER_ENABLED = booleanExperimentOf("levels.viewer.enabled")
        val STREAMER_ENABLED = booleanExperimentOf("levels.streamer.enabled")
        val ASSET_BASE_URL = stringExperimentOf("levels.assetBaseUrl")
        // All placement keys share the levels.placement prefix. PLACEMENT_ENABLED is one key under
        // it; in this class it does not gate the other placement keys.
        val PLACEMENT_ENABLED = booleanExperimentOf("levels.placement.enabled")
        val PROFILE_BADGE = booleanExperimentOf("levels.placement.profileBadge")
        val VIEWER_PROFILE_BADGE = booleanExperimentOf("levels.placement.viewerProfileBadge")
        val VIEWER_CHAT_BADGE = booleanExperimentOf("levels.placement.viewerChatBadge")
        val GIFT_LEVEL_BADGE = booleanExperimentOf("levels.placement.giftLevelBadge")
        val OVERFLOW_MENU_BUTTON = booleanExperimentOf("levels.placement.overflowMenuButton")
        val OVERFLOW_STREAMER_MENU_BUTTON = booleanExperimentOf("levels.placement.overflowStreamerMenuButton")
        val STREAMER_END_BROADCAST_PLACEMENT = booleanExperimentOf("levels.placement.streamerEndBroadcast")
        val LEVEL_PROGRESS = booleanExperimentOf("levels.placement.levelProgress")
        val LEVEL_WIDGET = booleanExperimentOf("levels.placement.levelWidget")
        val GIFT_PILL_GRADIENT_CATEGORY = stringListExperimentOf("levels.placement.giftPillGradientCategory")
    }
}
