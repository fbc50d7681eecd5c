package io.wondrous.sns.data.config

/**
 * Profile settings from the config service; no member is read through this type yet.
 */
interface ProfileConfig
