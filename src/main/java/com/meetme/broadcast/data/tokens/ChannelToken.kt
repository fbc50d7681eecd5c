package com.meetme.broadcast.data.tokens

/**
 * A token that lets the video engine join a channel. [DISABLED] stands for "no token": the
 * channel is joined without one.
 */
abstract class ChannelToken {

    private object Disabled : ChannelToken() {
        override fun toString() = "ChannelToken.DISABLED"
    }

    companion object {
        @JvmField
        val DISABLED: ChannelToken = Disabled
    }
}
