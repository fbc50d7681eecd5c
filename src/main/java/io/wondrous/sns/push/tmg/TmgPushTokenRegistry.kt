package io.wondrous.sns.push.tmg

import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.push.token.DeviceIdSource
import io.wondrous.sns.push.token.SnsPushTokenRegistry
import javax.inject.Inject
import javax.inject.Named

/**
 * Registers this device's push token with the TMG notifications service, under the push-proxy
 * app name, the device id and the current user.
 */
class TmgPushTokenRegistry @Inject constructor(
    private val api: TmgNotificationsApi,
    @Named("push-proxy-app-name") private val appName: String,
    private val deviceIdSource: DeviceIdSource,
    private val userApi: TmgUserApi
) : SnsPushTokenRegistry
