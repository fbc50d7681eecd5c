/*
 * Exposes the repository's user notifications, filtered to call messages and converted by
 * NotificationsTransform, as LiveData for an activity-scoped view model.
 */
package io.wondrous.sns.videocalling

import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.Flowable
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import javax.inject.Inject

/**
 * The upstream subscription runs on the io scheduler, while the mapping and the LiveData delivery
 * happen on the main thread.
 */
class AnswerCallsViewModel @Inject constructor(videoCallRepository: VideoCallRepository) : ViewModel() {

    // Incoming call messages as events; an error ends the stream without emitting anything
    val notifications = videoCallRepository.userNotifications()
            .ofType(VideoCallCallMessage::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(NotificationsTransform)
            .onErrorResumeNext { err: Throwable ->
                Flowable.empty()
            }
                .toLiveData()
}
