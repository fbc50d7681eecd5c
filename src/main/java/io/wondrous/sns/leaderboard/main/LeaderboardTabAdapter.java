/*
 * Builds the tab list for the leaderboard screen. A top-diamonds page is always added first, and a
 * most-popular page follows it only when the constructor flag is true. The finished list goes to
 * the superclass through setPages before the constructor returns.
 */
package io.wondrous.sns.leaderboard.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.core.R;
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties;
import io.wondrous.sns.util.fragments.tabs.FragmentTabPage;
import io.wondrous.sns.util.fragments.tabs.SectionTitlesAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class LeaderboardTabAdapter extends SectionTitlesAdapter {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LeaderboardPageName {
    }

    /**
     * These tag strings label each page as it is built; the two values differ, so the two tabs
     * never share a tag.
     */
    public static final String PAGE_TOP_DIAMONDS = "page_top_diamonds";
    public static final String PAGE_MOST_POPULAR = "page_most_popular";

    public LeaderboardTabAdapter(Context context, FragmentManager fm, boolean isMostPopularEnabled) {
        super(fm);

        List<FragmentTabPage> pages = new ArrayList<>();

        pages.add(FragmentTabPage.builder(context)
                .tag(PAGE_TOP_DIAMONDS)
                .title(R.string.sns_leaderboard_tab_top_diamonds)
                .fragment(LeaderboardTopDiamondsFragment.createInstance(new LeaderboardProperties()))
                .build());

        // With the flag off, the adapter holds a single page at index 0. Index 1 exists only when
        // most-popular is enabled.
        if (isMostPopularEnabled) {
            pages.add(FragmentTabPage.builder(context)
                    .tag(PAGE_MOST_POPULAR)
                    .title(R.string.sns_leaderboard_tab_most_popular)
                    .fragment(LeaderboardMostPopularFragment.createInstance(new LeaderboardProperties()))
                    .build());
        }

        // Called once, after both pages are decided, so the superclass gets the final ordered
        // list.
        setPages(pages);
    }
}
