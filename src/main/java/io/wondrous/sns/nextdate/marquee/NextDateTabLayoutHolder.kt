/*
 * Builds one tab per NextDateTab value inside an AppBarLayout and reports user selections to a
 * TabListener. The init block creates and styles the tabs first and only then attaches the
 * selection listener, so building the tabs does not call tabListener. The public methods let the
 * host select the first tab, show or hide the tabs together with their bottom border, and set
 * AppBarLayout scroll flags.
 */
package io.wondrous.sns.nextdate.marquee

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.meetme.util.android.ViewVisibilityUtils
import io.wondrous.sns.feed2.DateTabBottomBorder
import io.wondrous.sns.util.extensions.resetPadding
import io.wondrous.sns.util.extensions.updatePadding
import sns.core.R
import tabs.OnTabSelectedAdapter

/**
 * NextDate tabs layout.
 *
 * @param parent tabs will be browsed as children from `parent`.
 * @param tabListener listener for tabs change.
 */
class NextDateTabLayoutHolder(
    parent: AppBarLayout,
    private val tabListener: TabListener
) {

    // Views
    private val tabLayout = parent.findViewById<TabLayout>(R.id.sns_next_date_tab_layout)
    private val dateTabBottomBorder = parent.findViewById<DateTabBottomBorder>(R.id.dateTabBottomBorder)

    init {
        initTabLayout()
    }

    /**
     * The enum stored in the tag is how the selection listener maps a tab back to its NextDateTab.
     */
    private fun createTab(nextDateTab: NextDateTab): TabLayout.Tab {
        return tabLayout.newTab().apply {
            setText(nextDateTab.title)
            setIcon(nextDateTab.icon)
            tag = nextDateTab
        }
    }

    private fun createTabs() {
        // Clearing first means a rebuild never leaves duplicate tabs.
        tabLayout.removeAllTabs()
        NextDateTab.values().forEach {
            tabLayout.addTab(createTab(it))
        }
        // Remove ImageView margin bottom
        removeImageViewMarginBottom(tabLayout)
        initTabsPadding()
    }

    private fun initTabLayout() {
        createTabs()
        tabLayout.addOnTabSelectedListener(object: OnTabSelectedAdapter {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs whose tag is not a NextDateTab are ignored.
                val nextDateTab = tab.tag as? NextDateTab ?: return
                tabListener.onTabChange(nextDateTab)
            }
        })
    }

    /**
     * The first child of a TabLayout is the strip that holds the tab views. With three tabs, index
     * 0 gets left padding, index 2 gets right padding and index 1 is reset. With zero tabs,
     * nothing changes.
     */
    private fun initTabsPadding() {
        val tabsPadding = tabLayout.resources.getDimensionPixelOffset(R.dimen.sns_next_date_tabs_padding)
        (tabLayout.getChildAt(0) as ViewGroup).run {
            val count = childCount
            when {
                count == 1 -> {
                    val tabView = getChildAt(0)
                    // A single tab has its padding reset
                    tabView.resetPadding()
                }
                count > 1 -> {
                    repeat(count) { index ->
                        val tabView = getChildAt(index)
                        // With more than one tab, the first and last tabs get padding on their outer side
                        when (index) {
                            0 -> tabView.updatePadding(left = tabsPadding)
                            count - 1 -> tabView.updatePadding(right = tabsPadding)
                            else -> tabView.resetPadding()
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches the whole view tree depth-first, so ImageViews nested inside tab views are reached.
     * ImageViews without margin layout params keep their layout.
     */
    private fun removeImageViewMarginBottom(viewGroup: ViewGroup) {
        (0 until viewGroup.childCount).forEach {
            val child = viewGroup.getChildAt(it)
            when {
                child is ViewGroup -> {
                    removeImageViewMarginBottom(child)
                }
                child is ImageView -> {
                    (child.layoutParams as? ViewGroup.MarginLayoutParams)?.run { bottomMargin = 0 }
                    // Assigning the layout params back to the view applies the margin that was
                    // changed in place.
                    child.layoutParams = child.layoutParams
                    child.requestLayout()
                }
            }
        }
    }

    fun selectDefaultNextDateTab() {
        // Index 0 is the first NextDateTab value. The call does nothing if there are no tabs.
        tabLayout.getTabAt(0)?.select()
    }

    fun setNextDateTabsVisibility(isVisible: Boolean) {
        ViewVisibilityUtils.setVisible(isVisible, tabLayout, dateTabBottomBorder)
    }

    fun setTabLayoutScrollFlags(flags: Int) {
        val tabLayoutParams = tabLayout.layoutParams
        // Flags are applied only when the tab layout uses AppBarLayout params. Otherwise the call
        // does nothing. The params are assigned back so the change takes effect.
        if (tabLayoutParams is AppBarLayout.LayoutParams) {
            tabLayoutParams.scrollFlags = flags
            tabLayout.layoutParams = tabLayoutParams
        }
    }

    interface TabListener {
        fun onTabChange(tab: NextDateTab)
    }
}
