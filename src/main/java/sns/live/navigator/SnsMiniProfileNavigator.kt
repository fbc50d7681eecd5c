package sns.live.navigator

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Opens the mini profile of a user in the fragment manager.
 */
interface SnsMiniProfileNavigator {

    fun navigateToProfile(context: Context, fm: FragmentManager, params: Params)

    /** [followSource] tells where a follow from the mini profile comes from. */
    data class Params(val userId: String, val followSource: String? = null)
}
