package io.wondrous.sns.broadcast.start

import androidx.lifecycle.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.rx.RxTransformer

/**
 * View model of the broadcaster's start screen, with the repositories the start of a stream reads.
 */
class BroadcastStartViewModel(
    private val specifics: SnsAppSpecifics,
    private val videoRepository: VideoRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
    private val transformer: RxTransformer
) : ViewModel()
