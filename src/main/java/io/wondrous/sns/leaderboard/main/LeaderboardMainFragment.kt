package io.wondrous.sns.leaderboard.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties
import javax.inject.Inject
import sns.core.R

/**
 * The leaderboard screen; its list fragments share [viewModel] through it.
 */
class LeaderboardMainFragment : SnsFragment() {

    @ViewModel
    @Inject
    lateinit var viewModel: LeaderboardMainViewModel

    override fun onAttach(context: Context) {
        // The view model is made in this fragment's store before the boards on its pages ask for it.
        (fragmentComponent() as SnsFragmentComponent).leaderboardMainComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TabLayout(context).apply { id = R.id.sns_leaderboards_tabs },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(ViewPager(context).apply { id = R.id.sns_leaderboards_pager },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }

    /** The boards as tabs: top diamonds always first, most popular beside it when the config enables it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.sns_leaderboards_pager)
        observe(viewModel.mostPopularEnabled.take(1)) { mostPopular ->
            val pages = mutableListOf<Pair<Int, () -> Fragment>>(
                R.string.sns_leaderboard_tab_top_diamonds to { LeaderboardTopDiamondsFragment.createInstance(LeaderboardProperties()) })
            if (mostPopular) {
                pages += R.string.sns_leaderboard_tab_most_popular to { LeaderboardMostPopularFragment.createInstance(LeaderboardProperties()) }
            }
            pager.adapter = PagesAdapter(childFragmentManager, pages)
            view.findViewById<TabLayout>(R.id.sns_leaderboards_tabs).setupWithViewPager(pager)
        }
    }

    /** Pages made by their makers, titled by their string ids; the boards follow the user-visible hint. */
    @Suppress("DEPRECATION")
    private inner class PagesAdapter(fm: FragmentManager, private val pages: List<Pair<Int, () -> Fragment>>) : FragmentPagerAdapter(fm) {
        override fun getCount() = pages.size
        override fun getItem(position: Int) = pages[position].second()
        override fun getPageTitle(position: Int): CharSequence = getString(pages[position].first)
    }

    companion object {
        private const val ARGS_DATA = "fragment:args:data"

        @JvmStatic
        @JvmOverloads
        fun newInstance(args: LeaderboardMainFragmentArgs = LeaderboardMainFragmentArgs()) = LeaderboardMainFragment().apply {
            arguments = bundleOf(ARGS_DATA to args)
        }

        /** The class name and arguments of the screen, for a host that instantiates it. */
        @JvmStatic
        fun state(args: LeaderboardMainFragmentArgs) = Bundle().apply {
            putString("args_fragment_name", LeaderboardMainFragment::class.java.name)
            putBundle("args_fragment_args", bundleOf(ARGS_DATA to args))
        }
    }
}
