/*
 * Serves the live navigator's mini profile route by building a mini profile through the injected
 * manager and showing it on the given FragmentManager, using only the user id and follow source
 * from the params.
 */
package io.wondrous.sns.miniprofile

import android.content.Context
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.util.MiniProfileFactory
import io.wondrous.sns.util.MiniProfileManager
import javax.inject.Inject
import sns.live.navigator.SnsMiniProfileNavigator

class MiniProfileNavigator @Inject constructor(
    private val miniProfileManager: MiniProfileManager
) : SnsMiniProfileNavigator {
    override fun navigateToProfile(
        context: Context,
        fm: FragmentManager,
        params: SnsMiniProfileNavigator.Params
    ) {
        (miniProfileManager as MiniProfileFactory).create(
            params.userId,
            params.followSource,
            null,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            false,
            null
        ).show(fm)
    }
}
