/*
 * Exposes next-guest settings as read-only properties, with host settings taken from the nextguest
 * model and face obscuring spread over two typed members.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings

interface NextGuestConfig {

    val joinTooltip: JoinTooltipConfig

    val enabled: Boolean

    val animatedCountdownTimerEnabled: Boolean

    val faceObscureConfig: NextGuestFaceObscureConfig

    /**
     * Carries an enabled flag and a level, which default to off and 0 when built without
     * arguments.
     */
    val faceObscured: NextGuestFaceObscuredConfig

    val feedDecorationEnabled: Boolean

    val hostSettings: NextGuestHostSettings

    val joinButtonEnabled: Boolean

    val loadingTimeout: Int

    val marqueeDecorationEnabled: Boolean

    val newUserExperienceEnabled: Boolean

    val showInGuestMenu: Boolean

    val streamerButtons: List<String>

    val streamerIconTooltipEnabled: Boolean

    val viewerQueueCountEnabled: Boolean
}
