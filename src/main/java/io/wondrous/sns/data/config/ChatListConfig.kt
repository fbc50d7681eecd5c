package io.wondrous.sns.data.config

/**
 * Settings of the shared chat list.
 */
interface ChatListConfig
