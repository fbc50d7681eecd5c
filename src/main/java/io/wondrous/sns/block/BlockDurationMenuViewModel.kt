/*
 * Maps each live config emission to the block durations for the current role (streamer or
 * bouncer), turning each positive value from seconds into milliseconds.
 */
package io.wondrous.sns.block

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BlockDurationMenuViewModel @Inject constructor(
    args: BlockDurationMenuFragment.Args,
    configRepo: ConfigRepository
) : ViewModel() {

    val durationOptions = configRepo.liveConfig.map {
        val durations = when(args.role) {
            BlockDurationMenuFragment.UserRole.STREAMER -> {
                it.blockConfig.streamer.durations
            }
            BlockDurationMenuFragment.UserRole.BOUNCER -> {
                it.blockConfig.bouncer.durations
            }
        }
        // positive durations are configured in seconds; other values are passed through unchanged
        durations.map { seconds -> if(seconds > 0) TimeUnit.SECONDS.toMillis(seconds) else seconds }
    }
}
