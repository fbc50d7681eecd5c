package io.wondrous.sns.api.tmg.sharedchat.model

/**
 * What a mark-as-read request names: a conversation or the user whose messages were read.
 */
sealed class TmgReadItem
