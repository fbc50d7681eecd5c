/*
 * Inflates the feed layout, finds its list, refresh layout and empty view, and configures the grid
 * from a style-driven theme. initTheme must name the style before onAttach, which reads it into
 * feedTheme. The grid and decorations in onViewCreated are then built from it. The adapter is made
 * with an inflater in the card theme, then bound through onBindAdapter. Subclasses can replace the
 * layout, adapter, layout manager and decorations through the open hooks.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meetme.util.android.ui.EmptyView
import io.wondrous.sns.SearchHelperStore
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.streamerprofile.StreamerProfileCallback
import io.wondrous.sns.util.MiniProfileManager
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import sns.core.R

/**
 * The list part of a live feed screen: the themed grid of cards with its pull-to-refresh and
 * empty view. Subclasses give the adapter, the decorations and the data.
 */
abstract class AbsLiveFeedUiFragment<T : AbsLiveFeedUiFragment<T>> : SnsDaggerFragment<T>() {

    lateinit var appSpecifics: SnsAppSpecifics

    lateinit var liveFlags: SearchHelperStore

    lateinit var miniProfileManager: MiniProfileManager

    lateinit var navFactory: NavigationController.Factory

    lateinit var streamerProfileManager: StreamerProfileCallback

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var defaultViewHolderFactory: LiveFeedViewHolder.Factory

    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    /** Read from the style that [initTheme] names; built when the fragment attaches. */
    lateinit var feedTheme: LiveFeedThemeResolver

    lateinit var recyclerView: RecyclerView

    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var adapter: LiveFeedAdapter

    private lateinit var emptyView: EmptyView

    /**
     * Stays 0 when initTheme is never called, and 0 is then what the theme resolver receives.
     */
    @AttrRes
    private var themeAttr = 0

    @StyleRes
    private var themeDefStyle = 0

    /**
     * Names the theme attribute and its default style; called before super.onAttach.
     */
    fun initTheme(@AttrRes attr: Int, @StyleRes defStyle: Int) {
        themeAttr = attr
        themeDefStyle = defStyle
    }

    /**
     * The resolver is built here from whatever initTheme set, so calling initTheme later has no
     * effect on this attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        feedTheme = LiveFeedThemeResolver(requireContext(), themeAttr, themeDefStyle)
    }

    @LayoutRes
    open fun getScreenLayout(): Int = R.layout.sns_fragment_live_feed

    fun getEmptyView(): EmptyView = emptyView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getScreenLayout(), container, false)

    /**
     * The three views are looked up by id in the inflated layout, so an overriding getScreenLayout
     * must provide the same ids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.sns_feed_list)
        refreshLayout = view.findViewById(R.id.sns_feed_refresh)
        emptyView = view.findViewById(R.id.sns_feed_empty)
        refreshLayout.setOnRefreshListener { requestDataRefresh() }

        // Layout manager and decorations are set before the adapter exists, so both come from
        // feedTheme alone.
        recyclerView.layoutManager = listLayoutManager()
        recyclerView.addItemDecoration(listItemDecorator())
        listOverlayItemDecorator()?.let { recyclerView.addItemDecoration(it) }

        // The cards are inflated in the card theme of the feed style.
        val cardInflater = LayoutInflater.from(feedTheme.getThemedContext(feedTheme.cardThemeRes))
        // The adapter is made only after the list is configured, and it is attached in
        // onBindAdapter, which subclasses can override.
        adapter = createAdapter(cardInflater, defaultViewHolderFactory)
        onBindAdapter()
    }

    open fun createAdapter(layoutInflaterForCardItems: LayoutInflater, viewHolderFactory: LiveFeedViewHolder.Factory): LiveFeedAdapter =
        LiveFeedAdapter(layoutInflaterForCardItems, viewHolderFactory)

    open fun onBindAdapter() {
        recyclerView.adapter = adapter
    }

    /**
     * The number of grid columns is the theme's column span.
     */
    open fun listLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, feedTheme.columnSpan)

    open fun listItemDecorator(): RecyclerView.ItemDecoration =
        LiveGridDecoration(feedTheme.columnSpacing, feedTheme.columnSpan, feedTheme.flushToTop, feedTheme.flushToSides)

    /** A decoration drawn over the cards; none by default. */
    open fun listOverlayItemDecorator(): RecyclerView.ItemDecoration? = null

    /** Pull-to-refresh and the parent's refresh ask for fresh data through here. */
    abstract fun requestDataRefresh()

    /**
     * Position 0 is the first card.
     */
    open fun scrollToTop() {
        scrollToPosition(0)
    }

    /**
     * The scroll goes through postDelayed with the given delay, 0 by default.
     */
    fun scrollToPosition(position: Int, delay: Long = 0L) {
        postDelayed({ recyclerView.scrollToPosition(position) }, delay)
    }
}
