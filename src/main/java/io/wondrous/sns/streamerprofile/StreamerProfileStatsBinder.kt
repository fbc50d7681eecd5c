/*
 * Binds a level badge item to the fragment's profile stats view. A null item changes nothing.
 * Otherwise the level name and badge source are shown, and a click opens the levels info dialog.
 */
package io.wondrous.sns.streamerprofile

import android.view.View
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.levels.info.StreamerLevelsInfoDialog

internal class StreamerProfileStatsBinder(
    private val fragment: StreamerProfileFragment
) : (LevelBadgeSourceUseCase.LevelProfileBadgeItem?) -> Unit {

    override operator fun invoke(item: LevelBadgeSourceUseCase.LevelProfileBadgeItem?) {
        item?.let {
            fragment.profileStatsView.setOnClickListener(::showLevelsInfoDialog)
            fragment.profileStatsView.setLevelName(it.levelName)
            fragment.profileStatsView.showBadge(it.source)
        }
    }

    private fun showLevelsInfoDialog(view: View) {
        val statsDialog = FragmentUtils.getFragmentsOfType(fragment.childFragmentManager,
            StreamerLevelsInfoDialog::class.java)
        // The dialog opens only when no StreamerLevelsInfoDialog is already among the child
        // fragments, so repeated clicks show just one.
        if (statsDialog.isEmpty()) {
            StreamerLevelsInfoDialog.show(fragment.childFragmentManager)
        }
    }
}
