/*
 * Drives a fragment pager of live-feed tabs. setTabs installs the ordered list of LiveFeedTab
 * values, and getItem builds a fresh fragment for a position. getItemPosition maps an existing
 * fragment back to its tab's current index, and getPageTitle resolves the label from string
 * resources. After setTabs changes the list, notifyDataSetChanged makes the pager ask
 * getItemPosition about each live page, so moved pages are kept and the rest are rebuilt.
 */
package io.wondrous.sns.feed2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sns.core.R;

public final class LiveFeedTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * The ordered tab list, where a pager position is an index here; only setTabs replaces its
     * contents.
     */
    public final ArrayList tabs;
    /**
     * Looked up by tab before the switch in getPageTitle, so an entry here wins over the resource
     * string.
     */
    public final HashMap titleCache;
    public final Context context;

    public LiveFeedTabsAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        tabs = new ArrayList();
        titleCache = new HashMap();
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one.
     */
    public final LiveFeedTab getTab(int position) {
        return (LiveFeedTab) tabs.get(position);
    }

    public final void setTabs(List tabs) {
        // Null entries are rejected before anything changes, so the old list stays intact when
        // this throws.
        if (tabs.contains(null)) {
            throw new NullPointerException(("tabs cannot contain null: " + tabs));
        }
        // The same tabs in the same order count as no change, and returning early skips
        // notifyDataSetChanged and keeps the existing pages. A reorder such as [NEARBY, NEWEST] to
        // [NEWEST, NEARBY] is not equal and goes on.
        if (Arrays.equals(this.tabs.toArray(), tabs.toArray())) {
            return;
        }
        this.tabs.clear();
        // The entries are copied, so later edits to the caller's list do not reach the pager until
        // setTabs runs again.
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    /**
     * A new page for the tab at the position: the fragment classes that getItemPosition maps back
     * to their tabs, and the For You and Discover pages.
     */
    @Override
    public final Fragment getItem(int position) {
        LiveFeedTab tab = getTab(position);
        switch (tab) {
            case TRENDING:
                return new LiveFeedTrendingFragment();
            case FOR_YOU:
                return new LiveFeedForYouFragment();
            case NEARBY:
                return new LiveFeedNearbyFragment();
            case NEWEST:
                return new LiveFeedNewestFragment();
            case FOLLOWING:
                return new LiveFeedFavoriteFragment();
            case BATTLES:
                return new LiveFeedBattlesFragment();
            case NEXT_DATE:
                return new LiveFeedNextDateFragment();
            case LEADERBOARDS:
                return LeaderboardMainFragment.newInstance();
            case DISCOVER:
                return new LiveFeedDiscoverFragment();
            case SPOTLIGHT:
                return new LiveFeedSpotlightFragment();
            default:
                // Any tab not listed above, such as FOLLOWING_MARQUEE, throws when its page is
                // built.
                throw new IllegalArgumentException("No page for tab " + tab);
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        LiveFeedTab liveFeedTab;
        if (object instanceof LiveFeedTrendingFragment) {
            liveFeedTab = LiveFeedTab.TRENDING;
        } else if (object instanceof LiveFeedNearbyFragment) {
            liveFeedTab = LiveFeedTab.NEARBY;
        } else if (object instanceof LiveFeedNewestFragment) {
            liveFeedTab = LiveFeedTab.NEWEST;
        } else if (object instanceof LiveFeedFavoriteFragment) {
            liveFeedTab = LiveFeedTab.FOLLOWING;
        } else if (object instanceof LiveFeedBattlesFragment) {
            liveFeedTab = LiveFeedTab.BATTLES;
        } else if (object instanceof LiveFeedNextDateFragment) {
            liveFeedTab = LiveFeedTab.NEXT_DATE;
        } else if (object instanceof LeaderboardMainFragment) {
            liveFeedTab = LiveFeedTab.LEADERBOARDS;
        } else if (object instanceof LiveFeedSpotlightFragment) {
            liveFeedTab = LiveFeedTab.SPOTLIGHT;
        } else {
            liveFeedTab = null;
        }
        // A fragment type with no mapping, or one whose tab is no longer in the list, falls
        // through. For example, when tabs go from [TRENDING, NEARBY] to [NEARBY], the nearby page
        // reports 0 and the trending page falls through.
        if (liveFeedTab != null) {
            int position = tabs.indexOf(liveFeedTab);
            if (position != -1) {
                return position;
            }
        }
        // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy the page and build a new
        // one through getItem.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        LiveFeedTab tab = (LiveFeedTab) tabs.get(position);
        // A cached title is returned directly, without touching resources.
        if (titleCache.containsKey(tab)) {
            return (CharSequence) titleCache.get(tab);
        }
        // Titles are chosen by the LiveFeedTab constant
        switch (tab) {
            case TRENDING:
                return context.getString(R.string.sns_trending);
            case FOR_YOU:
                return context.getString(R.string.sns_for_you);
            case NEARBY:
                return context.getString(R.string.sns_nearby);
            case NEWEST:
                return context.getString(sns.common.ui.R.string.sns_common_new);
            // FOLLOWING and FOLLOWING_MARQUEE share the Following title.
            case FOLLOWING:
            case FOLLOWING_MARQUEE:
                return context.getString(R.string.sns_following);
            case BATTLES:
                return context.getString(sns.battles.res.R.string.sns_battles_tab_title);
            case NEXT_DATE:
                return context.getString(R.string.sns_date);
            case LEADERBOARDS:
                return context.getString(R.string.sns_leaderboard_activity_title);
            case DISCOVER:
                return context.getString(R.string.sns_discover);
            case SPOTLIGHT:
                return context.getString(R.string.sns_spotlight_list_title);
            // DISCOVER_CATEGORY and UNKNOWN have no title, so showing such a tab
            // throws.
            default:
                throw new IllegalArgumentException(("Unable to return a title for tab " + tab));
        }
    }
}
