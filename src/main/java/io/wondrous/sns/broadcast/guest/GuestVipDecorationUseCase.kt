/*
 * Exposes VIP decoration flags derived from one shared live config stream, each value mapping the
 * same replayed latest config.
 */
package io.wondrous.sns.broadcast.guest

import androidx.annotation.RestrictTo
import io.reactivex.Observable
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class GuestVipDecorationUseCase @Inject constructor(
    configRepository: ConfigRepository
) {

    // Shares the latest live config between all subscribers
    private val liveConfig = configRepository.liveConfig.replay(1).refCount()

    /**
     * Emits false whenever the VIP UI is disabled, even with guest decoration on.
     */
    val guestViewerVipBadgeEnabled = liveConfig
        .map { config ->
            config.vipConfig.run { guestBoxDecorationEnabled && !uiDisabled }
        }

    /**
     * Unlike the flag above, this ignores uiDisabled.
     */
    val multiGuestVipBadgeEnabled = liveConfig
        .map { config ->
            config.vipConfig.multiGuestBoxDecorationEnabled
        }

    /**
     * A disabled UI emits nothing rather than false, so subscribers keep their previous value;
     * MultiGuest reads the multi-guest flag, other modes the single-guest one.
     */
    fun isViewerVipDecorationEnabled(broadcastMode: BroadcastMode): Observable<Boolean> {
        return liveConfig
            .map { it.vipConfig }
            .filter { !it.uiDisabled }
            .map { config ->
                when (broadcastMode) {
                    is BroadcastMode.MultiGuest -> config.multiGuestBoxDecorationEnabled
                    else -> config.guestBoxDecorationEnabled
                }
            }
    }

    /**
     * Emits on each config update, false when disabled.
     */
    fun isVipUiDecorationEnabled() = liveConfig
        .map { !it.vipConfig.uiDisabled }
}
