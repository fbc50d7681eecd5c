package io.wondrous.sns.videocalling

import android.content.SharedPreferences
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.RxViewModel

/**
 * The video call screen's state, over the call, profile, gifts and economy data.
 */
class VideoCallViewModel(
    private val appSpecifics: SnsAppSpecifics,
    private val profileRepository: SnsProfileRepository,
    private val preferences: SharedPreferences,
    private val configRepository: ConfigRepository,
    private val airbrushEnabledPreference: VideoCallAirbrushEnabledPreference,
    private val videoCallRepository: VideoCallRepository,
    private val giftsRepository: GiftsRepository,
    private val economyManager: SnsEconomyManager
) : RxViewModel()
