package io.wondrous.sns.broadcast.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.RxTransformer
import java.util.UUID

/**
 * View model of the broadcaster's start screen, with the repositories the start of a stream reads.
 */
class BroadcastStartViewModel(
    private val specifics: SnsAppSpecifics,
    private val videoRepository: VideoRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
    private val transformer: RxTransformer
) : ViewModel() {

    /** The streamer's new broadcast, once the go-live made it. */
    val broadcastStarted = MutableLiveData<LiveDataEvent<SnsVideo>>()

    /**
     * The go-live, while the host app lets the user broadcast: a new broadcast of the streamer's,
     * whose id is the channel the video engine joins.
     */
    fun startBroadcast() {
        if (!specifics.canStartBroadcast()) {
            return
        }
        broadcastStarted.value = LiveDataEvent(videoRepository.createBroadcastObject(UUID.randomUUID().toString()))
    }
}
