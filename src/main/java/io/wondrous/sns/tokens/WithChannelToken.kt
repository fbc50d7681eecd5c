package io.wondrous.sns.tokens

import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.TokenType

/**
 * A realtime message that hands over a channel [token] of the kind [tokenType]; null when it
 * carries none.
 */
interface WithChannelToken {

    val token: ActiveChannelToken?

    val tokenType: TokenType
}
