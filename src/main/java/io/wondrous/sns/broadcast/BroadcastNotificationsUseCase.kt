package io.wondrous.sns.broadcast

import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject
import sns.live.broadcast.SnsPluginBroadcastUserRole

/**
 * The broadcast screen's notifications, from the live config and the viewer's role in the stream.
 * The broadcast view model takes it but reads nothing from it.
 */
class BroadcastNotificationsUseCase @Inject constructor(
    configRepository: ConfigRepository,
    userRole: SnsPluginBroadcastUserRole
)
