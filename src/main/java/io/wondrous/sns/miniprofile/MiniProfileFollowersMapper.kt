/*
 * Maps a mini profile to LiveData of its follower count, gated by a live config threshold and
 * delivered on the main thread.
 */
package io.wondrous.sns.miniprofile

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.wondrous.sns.data.model.SnsMiniProfile

/**
 * Emits the total follower count only when it reaches the configured minimum (10 if the config fails).
 */
class MiniProfileFollowersMapper(private val viewModel: MiniProfileViewModel) : Function1<SnsMiniProfile, LiveData<Int>> {

    override fun invoke(miniProfile: SnsMiniProfile): LiveData<Int> {
        // Only the sixth component, the total follower count, is read from the profile.
        val (_, _, _, _, _, totalFollowers) = miniProfile

        // If the config stream errors, the threshold falls back to 10: then a profile with 9
        // followers emits nothing, and one with 12 emits 12.
        return viewModel.getLiveConfig()
                .map { liveConfig -> liveConfig.minFavoritesToShowInProfile }
                .onErrorReturnItem(10)
                .filter { minNumberOfFollowersToDisplay -> totalFollowers >= minNumberOfFollowersToDisplay }
                .map {
                    // The threshold value is discarded here, and the follower count is emitted
                    // instead.
                    totalFollowers
                }
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toLiveData()
    }
}
