/*
 * Viewer level progress screen built on the shared progress fragment base. It supplies the
 * injector for itself and a custom view for each level group tab, and each tab's badge is
 * described by its group's label.
 */
package io.wondrous.sns.levels.progress.viewer

import android.view.LayoutInflater
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.selvetor.safety.SafetyFragmentInjector

import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.levels.progress.UserLevelGroup
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment

import sns.core.R

/** The viewer's level progress. */
class LevelViewerProgressFragment : AbsLevelProgressFragment<LevelViewerProgressFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<LevelViewerProgressFragment> =
        SafetyFragmentInjector(this, 15) as Injector<LevelViewerProgressFragment>

    /**
     * Inflated with attachToRoot false so the tab layout adds the view itself. The label is the
     * name of the group's highest, the user's current, or the group's lowest level, depending on
     * how far the user has reached.
     */
    override fun createTabCustomView(tabLayout: TabLayout, userLevelGroup: UserLevelGroup): View =
        LayoutInflater.from(tabLayout.context).inflate(R.layout.sns_level_group_tile, tabLayout, false).apply {
            findViewById<View>(R.id.sns_level_group_badge).contentDescription = userLevelGroup.label
        }

    companion object {
        /**
         * Looks up the subcomponent through fragment's component and injects instance.
         */
        @JvmStatic
        fun injectMembers(fragment: LevelViewerProgressFragment, instance: LevelViewerProgressFragment) {
            (fragment.snsFragmentComponent() as SnsFragmentComponent).levelViewerProgressComponent().inject(instance)
        }
    }
}
