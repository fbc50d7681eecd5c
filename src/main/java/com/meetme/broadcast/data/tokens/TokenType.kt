package com.meetme.broadcast.data.tokens

/**
 * Whom a channel token admits: a viewer of the channel or its broadcaster.
 */
enum class TokenType {
    VIEWER,
    BROADCASTER
}
