package sns.rewards

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped settings that the broadcast screen shares with the video reward providers: the
 * ad placement to use, whether the ad plays muted and the longest ad allowed.
 */
class RewardsProviderViewModel : ViewModel() {

    var placementName: String? = null

    var isAdAudioMuted: Boolean = false

    var maxAdDuration: Long = 0L
}
