package io.wondrous.sns.api.tmg.sharedchat.model

/**
 * The body of a shared chat message, by its kind.
 */
sealed class TmgSharedChatBody
