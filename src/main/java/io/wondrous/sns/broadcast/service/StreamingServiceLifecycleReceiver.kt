package io.wondrous.sns.broadcast.service

/**
 * Base of the receivers that screens pass to [StreamingServiceProvider.bind].
 */
abstract class StreamingServiceLifecycleReceiver : StreamingServiceReceiver
