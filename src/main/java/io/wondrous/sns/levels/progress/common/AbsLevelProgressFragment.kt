/*
 * Shows a user's level progress: points still needed for the next level, current points, a
 * progress bar, one tab per level group and a grid of rewards for the chosen group. The injected
 * view model drives the screen through observed streams, and picking a tab is passed back to it
 * through onLevelGroupSelected, which in turn updates the rewards header and list. Subclasses
 * supply the injector and each tab's custom view. When the parent is a DialogFragment, an
 * in-layout info button replaces the options menu, and errors dismiss the dialog instead of
 * finishing the activity.
 */
package io.wondrous.sns.levels.progress.common

import adapters.FunctionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.meetme.util.androidx.lifecycle.observe
import com.meetme.util.androidx.lifecycle.observeDistinct
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.androidx.core.longToast
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.levels.info.LevelInfoNavigator
import io.wondrous.sns.levels.progress.LevelRewardsAdapter
import io.wondrous.sns.levels.progress.UserLevelGroup
import io.wondrous.sns.levels.util.LevelUtils
import io.wondrous.sns.theme.SnsThemedFragment
import io.wondrous.sns.ui.adapters.TextViewRecyclerAdapter
import io.wondrous.sns.util.extensions.findTabByTag
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import sns.core.R
import sns.vip.view.SnsSegmentedProgressView
import template.HtmlTemplate
import io.wondrous.sns.tracker.SnsTracker

/**
 * T is the type the injector injects into; onCreate casts this fragment to T unchecked, so each
 * subclass must itself be a T.
 */
abstract class AbsLevelProgressFragment<T> : SnsThemedFragment(), SnsInjectable<T> {

    companion object {
        const val ARG_USER_ID = "arg_user_id"

        private const val ALPHA_UNLOCKED = 1f
        private const val ALPHA_LOCKED = 0.5f
    }

    /**
     * The first read builds the injector through createInjector(); because the property is a var,
     * it can be assigned before onCreate to replace it.
     */
    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }

    @ViewModel
    @Inject
    lateinit var viewModel: LevelProgressViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var pointsFormatter: LevelProgressPointsFormatter

    @Inject
    lateinit var tracker: SnsTracker

    @Inject
    lateinit var navigator: LevelInfoNavigator

    protected lateinit var groupTabView: TabLayout

    abstract fun createInjector(): Injector<T>

    abstract fun createTabCustomView(tabLayout: TabLayout, userLevelGroup: UserLevelGroup): View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so every @Inject field is set before later lifecycle
        // steps read it; touching viewModel earlier would throw for an uninitialised lateinit.
        injector.inject(this as T)
        super.onCreate(savedInstanceState)

        // The toolbar info item is offered only outside a dialog; inside one, the info button in
        // the layout takes its place (see onViewCreated).
        setHasOptionsMenu(parentFragment !is DialogFragment)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_levels_progress_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes only the info item; every other item goes to the default handling.
        if (item.itemId == R.id.menu_info) {
            navigateToInfo()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_level_progress, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val infoButton = view.findViewById<View>(R.id.sns_level_info_button).apply {
            // The mirror of the options-menu rule in onCreate: visible only when hosted by a
            // DialogFragment.
            visibility = if (parentFragment is DialogFragment) View.VISIBLE else View.GONE
            setOnClickListener { navigateToInfo() }
        }

        val pointsToNextLevelIndicatorView =
            view.findViewById<TextView>(R.id.sns_level_indicator_points_to_next_level)
        val currentPointsView = view.findViewById<TextView>(R.id.sns_level_points)
        val levelProgressBar =
            view.findViewById<SnsSegmentedProgressView>(R.id.sns_level_progress_bar).apply {
                // A single segment is built from the two streamer progress colours; the observer
                // on userLevel later fills it through LevelUtils.setLevelProgress.
                segments = listOf(
                    SnsSegmentedProgressView.Segment(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sns_tools_menu_streamer_progress_bar_start
                        ),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sns_tools_menu_streamer_progress_bar_end
                        ),
                        0
                    )
                )
            }

        groupTabView = view.findViewById(R.id.sns_level_groups)
        val levelRewardsAdapter = LevelRewardsAdapter(imageLoader)
        val headerAdapter = TextViewRecyclerAdapter(
            R.layout.sns_level_rewards_header,
            R.id.sns_level_rewards_header
        )

        // The header adapter is added before the rewards adapter, so its rows come first in the
        // combined list.
        val mergeAdapter = FunctionAdapter()
            .also {
                it.addAdapter(headerAdapter)
                it.addAdapter(levelRewardsAdapter)
            }

        val rewardListView = view.findViewById<RecyclerView>(R.id.sns_level_group_rewards_list)
            .apply {
                adapter = mergeAdapter
                // Assumes the RecyclerView already has a GridLayoutManager from the layout; any
                // other manager makes this cast throw. Span sizes come from the merged adapter, so
                // header and reward rows can take different widths.
                with(layoutManager as GridLayoutManager) {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return mergeAdapter.getSpanSize(position)
                        }
                    }
                }
            }

        groupTabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is always the LevelGroup set in addTab, which is what makes this cast
                // hold.
                val levelGroup = tab.getTag() as LevelGroup
                viewModel.onLevelGroupSelected(levelGroup)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }
        })

        viewModel
            .onError
            .observe(viewLifecycleOwner, {
                // Maintenance gets its own message; any other error cause shows the generic one.
                val messageResId = if (it.cause is TemporarilyUnavailableException) {
                    sns.common.ui.R.string.sns_maintenance_message
                } else {
                    sns.common.ui.R.string.sns_error_unexpected
                }

                tracker.trackException(it)
                longToast(messageResId)

                // if an error occurs and we're being shown in a dialog, dismiss the dialog
                val parentFragment = parentFragment
                if (parentFragment is DialogFragment) {
                    parentFragment.dismiss()
                } else {
                    requireActivity().finish()
                }
            })

        viewModel
            .pointsToNextLevelVisibility
            .observe(viewLifecycleOwner) {
                pointsToNextLevelIndicatorView.setVisible(it)
            }

        viewModel
            .pointsToNextLevelPair
            .observe(viewLifecycleOwner) { (pointsToNextLevel, nextLevel) ->
                pointsToNextLevelIndicatorView.text = getString(
                    R.string.sns_viewer_points_to_next_level,
                    pointsFormatter.format(pointsToNextLevel),
                    nextLevel,
                )
            }

        viewModel
            .currentPoints
            .observe(viewLifecycleOwner, { points ->
                currentPointsView.text = points.toString()
            })

        viewModel
            .userLevel
            .observe(viewLifecycleOwner, { userLevel ->
                LevelUtils.setLevelProgress(levelProgressBar, userLevel)
            })

        // Tabs are rebuilt from scratch for each value that reaches this observer; clearing them
        // first keeps the old groups from piling up next to the new ones.
        viewModel
            .userLevelGroups
            .observeDistinct(viewLifecycleOwner, { (levelGroups, userLevelGroup) ->
                groupTabView.removeAllTabs()

                levelGroups.forEach { addTab(groupTabView, it) }

                // Runs after all tabs are added, because the mode depends on the final tab count.
                adjustTabLayoutMetrics(groupTabView)

                val levelGroupTab = groupTabView.findTabByTag(userLevelGroup)
                // Selection is posted so it runs on a later turn of the UI message queue, after
                // the rebuild; selecting fires onTabSelected, which tells the view model. A
                // missing tab (null) selects nothing.
                groupTabView.post {
                    levelGroupTab?.select()
                }
            })

        viewModel
            .selectedLevelGroupRewardsText
            .observe(viewLifecycleOwner, { levelGroupName ->
                headerAdapter.text = formatLevelRewardsHeader(levelGroupName)
            })

        viewModel
            .rewardsForSelectedLevelGroup
            .observe(viewLifecycleOwner, {
                levelRewardsAdapter.setItems(it)
            })
    }

    /**
     * Each tab is tagged with its LevelGroup for the selection listener, and locked groups are
     * drawn at half alpha.
     */
    private fun addTab(tabLayout: TabLayout, userLevelGroup: UserLevelGroup) {
        tabLayout.addTab(
            tabLayout.newTab()
                .setTag(userLevelGroup.levelGroup)
                .setCustomView(
                    createTabCustomView(
                        tabLayout,
                        userLevelGroup
                    )
                )
                .apply {
                    // Never null here, because setCustomView was just given the view returned by
                    // createTabCustomView.
                    customView!!.alpha = if (userLevelGroup.isUnlocked) {
                        ALPHA_UNLOCKED
                    } else {
                        ALPHA_LOCKED
                    }
                }
                .setText(userLevelGroup.levelGroup.name)
        )
    }

    /**
     * Shared by the menu item and the in-layout button; open so subclasses can route elsewhere.
     */
    open fun navigateToInfo() {
        navigator.navigateToLevelInfo()
    }

    /**
     * Three tabs or fewer are fixed and centred. Otherwise, when medium badge width times tab
     * count reaches the screen width, the tabs scroll; below that, they fill the width. Example:
     * with 100 px badges on a 1080 px screen, 5 tabs give 500 < 1080 (fixed, fill), while 11 give
     * 1100 ≥ 1080 (scrollable).
     */
    private fun adjustTabLayoutMetrics(tabLayout: TabLayout) {
        val tabCount = tabLayout.tabCount
        when {
            tabCount <= 3 -> {
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            }
            tabLayout.resources.getDimensionPixelSize(R.dimen.sns_levels_badge_size_medium) *
                tabCount >= tabLayout.resources.displayMetrics.widthPixels -> {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
            else -> {
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            }
        }
    }

    /**
     * A null group name gives null header text; otherwise the name is put into the template's
     * level_group placeholder.
     */
    fun formatLevelRewardsHeader(levelGroupName: String?): CharSequence? =
        levelGroupName?.let {
            HtmlTemplate
                .from(R.string.sns_level_rewards_header_format, requireContext())
                .put(levelGroupName, "level_group")
                .format()
        }
}
