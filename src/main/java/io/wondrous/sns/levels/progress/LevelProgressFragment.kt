/*
 * Shows one user's level progress: current title, badge, points, a progress bar and a tab per
 * level group with that group's rewards in a grid. The fragment reads the user id from its
 * arguments, passes it to LevelProgressViewModel, then in onViewCreated binds each of the view
 * model's LiveData streams to one widget through viewLifecycleOwner. Tab selection flows back into
 * the view model as the tab's LevelGroup tag, and the view model's current group selects the
 * matching tab. Injection in onAttach must run before any lazy property is touched, because they
 * read the injected factories.
 */
package io.wondrous.sns.levels.progress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.meetme.util.android.Toaster
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter
import com.squareup.phrase.Phrase
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.levels.view.LevelBadgeView
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.ui.adapters.TextViewRecyclerAdapter
import io.wondrous.sns.util.extensions.findTabByTag
import io.wondrous.sns.util.fragments.tabs.OnTabSelectedListenerStub
import io.wondrous.sns.util.navigation.NavigationController
import java.text.NumberFormat
import javax.inject.Inject

/**
 * Must be created through newInstance, since onCreate requires the user id argument.
 */
class LevelProgressFragment : SnsFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var imageLoader: SnsImageLoader
    @Inject
    lateinit var tracker: SnsTracker
    @Inject
    lateinit var navFactory: NavigationController.Factory

    /**
     * Lazy so the factory is read only after onAttach has injected it; the first access is in
     * onCreate.
     */
    private val viewModel: LevelProgressViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LevelProgressViewModel::class.java)
    }

    private val navigator: NavigationController by lazy { navFactory.create(this) }

    /**
     * Uses the default locale, so 12345 points becomes "12,345" in a US locale.
     */
    private val numberFormatter: NumberFormat by lazy { NumberFormat.getNumberInstance() }
    /**
     * The placeholder drawable is shown in the header badge until the badge URL loads.
     */
    private val badgeImageOptions: SnsImageLoader.Options by lazy {
        SnsImageLoader.Options.builder()
                .placeholder(R.drawable.sns_levels_badge_placeholder_inset)
                .build()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Fills every @Inject field; onAttach runs before onCreate, so the view model and
        // navigator can be built there.
        SnsLiveLookup.get(context).levelsComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's menu callbacks are not called and the info item never
        // appears.
        setHasOptionsMenu(true)
        // Throws if the fragment was built without arguments or without the user id key.
        viewModel.setUserId(arguments?.getString(EXTRA_USER_ID)!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_levels_progress_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_level_progress, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is handled here; every other item falls through to super and returns
        // its result.
        if (item.itemId == R.id.menu_info) {
            navigator.showLevelsInfo()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleView = view.findViewById<TextView>(R.id.sns_level_title)
        val badgeView = view.findViewById<ImageView>(R.id.sns_level_badge)
        val currentIndicatorView = view.findViewById<TextView>(R.id.sns_level_indicator_current)
        val nextIndicatorView = view.findViewById<TextView>(R.id.sns_level_indicator_next)
        val pointsView = view.findViewById<TextView>(R.id.sns_level_points)
        val progressBar = view.findViewById<ProgressBar>(R.id.sns_level_progress_bar)
        val tabLayout = view.findViewById<TabLayout>(R.id.sns_level_groups)

        val rewardsAdapter = LevelRewardsAdapter(imageLoader)
        val headerAdapter = TextViewRecyclerAdapter(R.layout.sns_level_rewards_header, R.id.sns_level_rewards_header)
        // The header adapter is added before the rewards adapter, so the header rows come first in
        // the merged list.
        val mergeAdapter = RecyclerMergeAdapter()
        mergeAdapter.addAdapter(headerAdapter)
        mergeAdapter.addAdapter(rewardsAdapter)

        view.findViewById<RecyclerView>(R.id.sns_level_group_rewards_list).apply {
            adapter = mergeAdapter
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return mergeAdapter.getSpanSize(position)
                }
            }
        }

        tabLayout.a(object : OnTabSelectedListenerStub() {
            override fun a(tab: TabLayout.Tab) {
                // The tag cast relies on addGroupTab storing a LevelGroup as every tab's tag.
                viewModel.setSelectedLevelGroup(tab.tag as LevelGroup)
            }
        })

        with(viewModel) {
            // Any error value reports the exception, shows a generic toast and closes the whole
            // activity, not just this screen.
            errors.observe(viewLifecycleOwner, Observer {
                it?.let {
                    tracker.trackException(it)
                    Toaster.toast(requireContext(), R.string.error_unexpected)
                    requireActivity().finish()
                }
            })
            currentLevelTitle.observe(viewLifecycleOwner, Observer {
                titleView.text = it
            })
            currentLevelBadgeUrl.observe(viewLifecycleOwner, Observer {
                imageLoader.loadImage(it, badgeView, badgeImageOptions)
            })
            levelTitle.observe(viewLifecycleOwner, Observer {
                currentIndicatorView.text = it
            })
            progressNextLevelName.observe(viewLifecycleOwner, Observer {
                nextIndicatorView.text = it
            })
            currentPoints.observe(viewLifecycleOwner, Observer {
                pointsView.text = formatPoints(it)
            })
            // NonNullObserver skips nulls, so toInt is never called on a missing value; a Long
            // beyond Int range keeps only its low 32 bits.
            progressMax.observe(viewLifecycleOwner, NonNullObserver {
                progressBar.max = it.toInt()
            })
            progressCurrent.observe(viewLifecycleOwner, NonNullObserver {
                progressBar.progress = it.toInt()
            })
            // Every emission rebuilds all tabs from scratch, then picks the tab mode from the new
            // tab count.
            allVisibleUserLevelGroups.observe(viewLifecycleOwner, NonNullObserver { userLevelGroups ->
                tabLayout.removeAllTabs()
                userLevelGroups.forEach { addGroupTab(tabLayout, it) }
                configureTabMode(tabLayout)
            })
            // Looks up the tab whose tag equals the group; if no tab matches, nothing is selected.
            currentUserLevelGroup.observe(viewLifecycleOwner, NonNullObserver { userLevelGroup ->
                tabLayout.findTabByTag(userLevelGroup.levelGroup)?.select()
            })
            selectedLevelGroupRewardsText.observe(viewLifecycleOwner, Observer {
                headerAdapter.setText(formatLevelGroupHeader(it))
            })
            rewardsForSelectedLevelGroup.observe(viewLifecycleOwner, Observer {
                // A null list clears the grid instead of leaving old rewards visible.
                rewardsAdapter.setItems(it ?: emptyList())
            })
        }
    }

    /**
     * A null group name yields a null header text rather than a formatted string.
     */
    private fun formatLevelGroupHeader(name: String?): CharSequence? {
        return name?.let {
            Phrase.from(requireContext(), R.string.sns_level_rewards_header_format)
                    .put("level_group", name)
                    .format()
        }
    }

    /**
     * A null point count leaves the points text null; otherwise the number is locale-formatted and
     * inserted into the "current_value" slot.
     */
    private fun formatPoints(points: Long?): CharSequence? {
        return points?.let {
            Phrase.from(requireContext(), R.string.sns_levels_sp_format)
                    .put("current_value", numberFormatter.format(it))
                    .format()
        }
    }

    /**
     * The LevelGroup tag set here is what both the selection listener and findTabByTag match on.
     */
    private fun addGroupTab(tabLayout: TabLayout, userLevelGroup: UserLevelGroup) {
        val tab = tabLayout.newTab().setTag(userLevelGroup.levelGroup)
                .setCustomView(R.layout.sns_level_group_tile)
                .b(userLevelGroup.levelGroup.name)
        tabLayout.addTab(tab)
        // The custom view was set a few lines above, so it is present once the tab exists.
        val tabView = tab.customView!!
        // Locked groups are drawn at half opacity; unlocked ones are fully opaque.
        val tabViewAlpha = if (userLevelGroup.isUnlocked) 1f else .5f
        tabView.setAlpha(tabViewAlpha)
        tabView.findViewById<LevelBadgeView>(R.id.sns_level_group_badge).apply {
            contentDescription = userLevelGroup.levelGroup.name
            loadBadgeImage(imageLoader, userLevelGroup.badgeUrl)
        }
    }

    private fun configureTabMode(tabLayout: TabLayout) {
        val tabCount = tabLayout.tabCount
        // Fixed tabs while the badges fit the screen width, scrollable otherwise
        when {
            // Three or fewer tabs are always fixed and centered, whatever the screen width.
            tabCount <= 3 -> {
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            }
            // Example: with a 200 px medium badge on a 1080 px wide screen, 5 tabs need 1000 px
            // and stay fixed and filled, while 6 need 1200 px and become scrollable.
            tabCount * tabLayout.resources.getDimensionPixelSize(R.dimen.sns_levels_badge_size_medium) >= tabLayout.resources.displayMetrics.widthPixels -> {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
            else -> {
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument key shared by newInstance and onCreate.
         */
        private const val EXTRA_USER_ID = "arg_user_id"

        /**
         * Puts the user id in the fragment arguments, where onCreate reads it.
         */
        fun newInstance(userId: String): LevelProgressFragment {
            return LevelProgressFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_USER_ID, userId)
                }
            }
        }
    }
}
