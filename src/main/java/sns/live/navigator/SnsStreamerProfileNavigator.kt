package sns.live.navigator

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Opens the profile of a streamer over the host fragment.
 */
interface SnsStreamerProfileNavigator {

    fun navigateToProfile(context: Context, host: Fragment, params: Params)

    /** [source] tells where the profile was opened from. */
    data class Params(val userId: String, val source: String? = null)
}
