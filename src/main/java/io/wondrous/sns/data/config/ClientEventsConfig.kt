package io.wondrous.sns.data.config

/**
 * Client event settings from the config service; no member is read through this type yet.
 */
interface ClientEventsConfig
