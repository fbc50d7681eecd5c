package io.wondrous.sns.data.config

import io.wondrous.sns.data.config.internal.EmptyConfigContainer

/**
 * Profile settings from the config service, built straight from its container; no member is read
 * through this type yet.
 */
class ProfileConfig(private val config: ConfigContainer = EmptyConfigContainer())
