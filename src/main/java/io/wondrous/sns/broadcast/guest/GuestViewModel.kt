package io.wondrous.sns.broadcast.guest

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.VideoGuestRepository
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import javax.inject.Inject

/**
 * The guest-broadcast state of a viewer, held by the broadcast activity: the viewer's guest
 * request while it waits for the streamer, and the guest broadcast once the viewer is on.
 * A pending request is ended through the guest repository when the viewer leaves it (a share) or
 * when the broadcast can no longer take a guest (a battle starts).
 */
class GuestViewModel @Inject constructor(
    private val guestRepository: VideoGuestRepository
) : RxViewModel() {

    private val pendingRequestData = MutableLiveData<SnsVideoGuestBroadcast?>()
    private val guestBroadcastData = MutableLiveData<SnsVideoGuestBroadcast?>()

    /** Set when the pending request, or the one on its way, must be ended as soon as it is known. */
    private var terminateRequestNeeded = false

    /** The viewer's guest request that the streamer has not answered yet, null when none. */
    val pendingRequest: LiveData<SnsVideoGuestBroadcast?> = pendingRequestData

    /** The viewer's own guest broadcast once the viewer started broadcasting, else null. */
    val guestBroadcast: LiveData<SnsVideoGuestBroadcast?> = guestBroadcastData

    /**
     * The viewer's guest request was made: it waits for the streamer. A request made after a
     * terminate was asked for is ended at once.
     */
    fun onGuestRequested(request: SnsVideoGuestBroadcast) {
        pendingRequestData.value = request
        terminatePendingRequest(false)
    }

    /**
     * The broadcast can no longer take a guest: the pending request is ended now, or, while the
     * request is on its way, as soon as it arrives.
     */
    fun setTerminateRequestNeeded() {
        terminateRequestNeeded = true
        terminatePendingRequest(false)
    }

    /**
     * Ends the pending guest request through the guest repository, when [force] is true or a
     * terminate was asked for; does nothing without a pending request.
     */
    fun terminatePendingRequest(force: Boolean) {
        val request = pendingRequestData.value ?: return
        if (!force && !terminateRequestNeeded) return
        pendingRequestData.value = null
        terminateRequestNeeded = false
        addDisposable(guestRepository.endGuestBroadcast(request.objectId, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Log.v(TAG, "Guest request ${request.objectId} ended: ${it.status}") },
                { Log.w(TAG, "Ending guest request ${request.objectId} failed", it) }))
    }

    /** Forgets the pending request without ending it: it was answered or dismissed already. */
    fun clearPendingRequest() {
        pendingRequestData.value = null
        terminateRequestNeeded = false
    }

    /** The viewer's accepted request went on: it is the viewer's guest broadcast, no longer pending. */
    fun onViewerStartBroadcasting() {
        guestBroadcastData.value = pendingRequestData.value
        pendingRequestData.value = null
        terminateRequestNeeded = false
    }

    private companion object {
        const val TAG = "GuestViewModel"
    }
}
