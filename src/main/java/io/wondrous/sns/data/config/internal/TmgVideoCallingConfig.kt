/*
 * Maps the video-calling settings of VideoCallingConfig onto experiment keys read from a
 * ConfigContainer. The companion object declares each key once, with its default, as a shared
 * experiment descriptor. Each instance holds only the container that those descriptors are
 * evaluated against. Every override is a getter that asks its descriptor for the value on each
 * access, so the class stores no results and callers see whatever the container reports at that
 * moment. No call order is required.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.DefaultBottomMenuSort
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * The container is the only state; when none is passed, an EmptyConfigContainer is used, so the
 * class can be built without any configuration.
 */
class TmgVideoCallingConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : VideoCallingConfig {

    companion object {

        val ENABLED =
            booleanExperimentOf("videoCalling.enabled", BooleanVariant.OFF)
        val CAN_VIDEO_CALL_SKOUT =
            booleanExperimentOf("videoCalling.canVideoCallSkout", BooleanVariant.OFF)
        val ALLOW_OUTGOING_CALLS =
            booleanExperimentOf("videoCalling.allowOutgoingCalls", BooleanVariant.OFF)
        val ENCRYPTION_ENABLED =
            booleanExperimentOf("videoCalling.encryption.enabled", BooleanVariant.OFF)
        val SHOW_DISABLE_OPTION_ON_MENU =
            booleanExperimentOf("videoCalling.showDisableOptionOnMenu", BooleanVariant.OFF)
        val SHOW_OPT_OUT_OPTION_ON_MENU =
            booleanExperimentOf("videoCalling.showOptOutOptionOnMenu", BooleanVariant.OFF)

        val BOTTOM_MENU_BUTTON_ORDER =
            stringListExperimentOf("videoCalling.bottomMenu.order", DefaultBottomMenuSort.DEFAULT_SORT)

        val CHAT_CALLOUT_ENABLED = booleanExperimentOf(
            "videoCalling.chatCalloutEnabled", BooleanVariant.OFF
        )

        /**
         * This is the only boolean key here whose default is ON, while every other boolean in this
         * object defaults to OFF. Changing it flips the warning for any container that does not
         * set the key.
         */
        val MODBOT_WARNING_ENABLED =
            booleanExperimentOf(
                "videoCalling.modbotWarningEnabled", BooleanVariant.ON
            )

        val TOOLTIP_ENABLED = booleanExperimentOf(
            "videoCalling.drawerAnimation.tooltipEnabled", BooleanVariant.OFF
        )

        /**
         * The lifetime and per-session tooltip limits are each declared with a default of 0, while
         * the icon type below is declared with a default of 1.
         */
        val TOOLTIP_MAX_SHOW_COUNT = integerExperimentOf(
            "videoCalling.drawerAnimation.maxLifetimeShows",
            0
        )

        val TOOLTIP_MAX_SHOW_COUNT_PER_SESSION = integerExperimentOf(
            "videoCalling.drawerAnimation.showMaxPerSession",
            0
        )
        val ICON_TYPE = integerExperimentOf(
            "videoCalling.drawerAnimation.iconType",
            1
        )
        val TOOLTIP_TEXT_TYPE = integerExperimentOf(
            "videoCalling.drawerAnimation.tooltipTextType",
            0
        )
    }

    /**
     * Getters delegate straight to the descriptors, using isOn for boolean keys and getValue for
     * list and integer keys. Adding a setting means declaring a descriptor above and a matching
     * getter here.
     */
    override val enabled: Boolean get() = ENABLED.isOn(config)

    override val bottomBarButtons: List<String>
        get() = BOTTOM_MENU_BUTTON_ORDER.getValue(config)

    override val allowOutgoingCalls: Boolean
        get() = ALLOW_OUTGOING_CALLS.isOn(config)

    override val canVideoCallSkout: Boolean get() = CAN_VIDEO_CALL_SKOUT.isOn(config)

    override val enableEncryption: Boolean get() = ENCRYPTION_ENABLED.isOn(config)

    override val showDisableOptionOnMenu: Boolean get() = SHOW_DISABLE_OPTION_ON_MENU.isOn(config)

    override val showOptOutOptionOnMenu: Boolean get() = SHOW_OPT_OUT_OPTION_ON_MENU.isOn(config)

    override val chatCalloutEnabled: Boolean get() = CHAT_CALLOUT_ENABLED.isOn(config)

    override val modbotWarningEnabled: Boolean
        get() = MODBOT_WARNING_ENABLED.isOn(config)

    override val tooltipEnabled: Boolean
        get() = TOOLTIP_ENABLED.isOn(config)

    override val tooltipMaxCountToShow: Int
        get() = TOOLTIP_MAX_SHOW_COUNT.getValue(config)

    override val tooltipMaxCountToShowPerSession: Int
        get() = TOOLTIP_MAX_SHOW_COUNT_PER_SESSION.getValue(config)

    override val iconType: Int
        get() = ICON_TYPE.getValue(config)

    override val tooltipTextType: Int
        get() = TOOLTIP_TEXT_TYPE.getValue(config)
}
