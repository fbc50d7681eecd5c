/*
 * Video calling switches and menu options. Tooltip showings are capped both overall and per
 * session, and the icon and tooltip text are chosen by Int values.
 */
package io.wondrous.sns.data.config


interface VideoCallingConfig {

    val enabled: Boolean

    val bottomBarButtons: List<String>

    val allowOutgoingCalls: Boolean

    val canVideoCallSkout: Boolean

    val enableEncryption: Boolean

    val showDisableOptionOnMenu: Boolean

    val showOptOutOptionOnMenu: Boolean

    val chatCalloutEnabled: Boolean

    val modbotWarningEnabled: Boolean

    val tooltipEnabled: Boolean

    val tooltipMaxCountToShow: Int

    val tooltipMaxCountToShowPerSession: Int

    val iconType: Int

    val tooltipTextType: Int
}
