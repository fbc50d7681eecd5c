package app.sns.miniprofile.events

import io.wondrous.sns.data.model.RemoveFromStreamResult

/**
 * What the mini profile view model reports to its dialog: the outcome of removing the shown user
 * from the stream.
 */
sealed class MiniProfileEvent {

    data class RemovedFromStream(val result: RemoveFromStreamResult) : MiniProfileEvent()

    data class RemoveFromStreamFailed(val error: Throwable) : MiniProfileEvent()
}
