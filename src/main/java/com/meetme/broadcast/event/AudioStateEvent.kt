package com.meetme.broadcast.event

/**
 * The engine's audio of user [uid] changed to [state].
 */
data class AudioStateEvent(val uid: Int, val state: State) : StreamingEvent {

    enum class State {
        STARTING
    }
}
