package io.wondrous.sns.follower_blast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.tracker.SnsTracker
import javax.inject.Inject

/**
 * The follower blast dialog's model, over the follow repository and the tracker its factory gives:
 * sends the streamer's message to all their followers.
 */
class FollowerBlastViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    private val tracker: SnsTracker
) : RxViewModel() {

    private val _sent = MutableLiveData<Boolean>()

    /** Whether the last blast went out: false when the server refused it or the call failed. */
    val sent: LiveData<Boolean> = _sent

    fun send(message: String) {
        addDisposable(followRepository.sendFollowersBlast(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _sent.value = it }, { _sent.value = false }))
    }
}
