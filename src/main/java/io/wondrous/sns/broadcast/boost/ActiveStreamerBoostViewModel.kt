package io.wondrous.sns.broadcast.boost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Whether the streamer on screen has a timed boost running, shared by the broadcast activity's
 * screens.
 */
class ActiveStreamerBoostViewModel @Inject constructor() : ViewModel() {

    val isTimedBoostActive: LiveData<Boolean> = MutableLiveData()
}
