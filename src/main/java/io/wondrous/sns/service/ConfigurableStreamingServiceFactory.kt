package io.wondrous.sns.service

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository

/**
 * The [StreamingServiceProviderFactory] SnsLive builds when the host hands in none, made from the
 * data component's config and the app's parse fallback setting.
 */
class ConfigurableStreamingServiceFactory(
    private val config: ConfigRepository,
    private val isParseFallbackEnabled: Boolean
) : StreamingServiceProviderFactory()
