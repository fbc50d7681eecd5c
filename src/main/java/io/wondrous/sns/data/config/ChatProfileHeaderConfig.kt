package io.wondrous.sns.data.config

/**
 * Settings of the profile header in a chat.
 */
interface ChatProfileHeaderConfig
