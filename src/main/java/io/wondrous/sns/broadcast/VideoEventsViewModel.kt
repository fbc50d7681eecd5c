package io.wondrous.sns.broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The video events of the live screen that its other fragments (the fans lists) follow. It is
 * scoped to the activity, so the screen that receives an event and the fragments share it.
 */
class VideoEventsViewModel : ViewModel() {

    private val _connectionInterrupted = MutableLiveData<Unit>()

    /** Emits each time the video connection is interrupted. */
    val connectionInterrupted: LiveData<Unit> = _connectionInterrupted

    fun onConnectionInterrupted() {
        _connectionInterrupted.value = Unit
    }
}
