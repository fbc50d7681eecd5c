package app.sns.miniprofile.events

import androidx.lifecycle.Observer
import sns.core.R
import io.wondrous.sns.miniprofile.BaseMiniProfileDialogFragment

/**
 * Hands the mini profile events to the dialog: a removal confirms with the user's name and closes
 * the dialog, or tells that it failed; an error is shown as a general error.
 */
class MiniProfileEventObserver(
    private val fragment: BaseMiniProfileDialogFragment<*>
) : Observer<MiniProfileEvent> {

    override fun onChanged(event: MiniProfileEvent) {
        when (event) {
            is MiniProfileEvent.RemovedFromStream ->
                fragment.onUserStateChanged(event.result.success, R.string.sns_broadcast_kicked_confirmation)
            is MiniProfileEvent.RemoveFromStreamFailed -> fragment.onGeneralError(event.error)
        }
    }
}
