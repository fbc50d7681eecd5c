package io.wondrous.sns.data.config

/**
 * Settings of the chat suggestions.
 */
interface ChatSuggestionConfig
