/*
 * Viewer join button states, where only InQueue carries data: its queue position, with 1 meaning
 * first.
 */
package io.wondrous.sns.nextguest

sealed class NextGuestJoinState {
    object Gone : NextGuestJoinState()
    object CanJoin : NextGuestJoinState()
    data class InQueue(val position: Int) : NextGuestJoinState()
    object WasParticipant : NextGuestJoinState()
    object StreamingNow : NextGuestJoinState()
}
