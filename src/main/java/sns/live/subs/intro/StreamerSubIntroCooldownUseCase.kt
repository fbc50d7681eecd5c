package sns.live.subs.intro

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SettingsRepository

/**
 * When the streamer subscriptions intro may show again, from the config and the stored settings.
 */
class StreamerSubIntroCooldownUseCase(
    private val configRepository: ConfigRepository,
    private val settingsRepository: SettingsRepository
)
