/*
 * Declares where the live feed screens get their injected fields, with one inject overload per
 * fragment. It covers the tabs host, each feed tab, battles, discover, spotlight, streamer search,
 * the favorites marquee page, the navigation fragment and the for-you preview. Kotlin picks the
 * overload by the argument's static type, so a fragment must be passed as its own class to get its
 * own fields filled.
 */
package io.wondrous.sns.feed2.di

import io.wondrous.sns.feed2.FavoriteMarqueeMoreFragment
import io.wondrous.sns.feed2.LiveFeedBattlesFragment
import io.wondrous.sns.feed2.LiveFeedDiscoverFragment
import io.wondrous.sns.feed2.LiveFeedFavoriteFragment
import io.wondrous.sns.feed2.LiveFeedForYouFragment
import io.wondrous.sns.feed2.LiveFeedFragment
import io.wondrous.sns.feed2.LiveFeedNearbyFragment
import io.wondrous.sns.feed2.LiveFeedNewestFragment
import io.wondrous.sns.feed2.LiveFeedNextDateFragment
import io.wondrous.sns.feed2.LiveFeedSpotlightFragment
import io.wondrous.sns.feed2.LiveFeedTabsFragment
import io.wondrous.sns.feed2.LiveFeedTrendingFragment
import io.wondrous.sns.feed2.StreamerSearchFragment
import io.wondrous.sns.livepreview.foryou.ForYouPreviewFragment
import sns.live.LiveNavigationFragment

interface LiveFeedComponent {

    /**
     * Fills the feed screen's injected fields; call before they are read.
     */
    fun inject(fragment: LiveFeedTabsFragment)

    fun inject(fragment: LiveFeedTrendingFragment)

    fun inject(fragment: LiveFeedForYouFragment)

    fun inject(fragment: LiveFeedFavoriteFragment)

    fun inject(fragment: LiveFeedNewestFragment)

    fun inject(fragment: LiveFeedNearbyFragment)

    fun inject(fragment: LiveFeedFragment)

    fun inject(fragment: LiveFeedBattlesFragment)

    fun inject(fragment: LiveFeedNextDateFragment)

    /**
     * The navigation fragment lives outside the feed package, yet this same component fills it.
     */
    fun inject(fragment: LiveNavigationFragment)

    fun inject(fragment: FavoriteMarqueeMoreFragment)

    fun inject(fragment: StreamerSearchFragment)

    fun inject(fragment: ForYouPreviewFragment)

    fun inject(fragment: LiveFeedDiscoverFragment)

    fun inject(fragment: LiveFeedSpotlightFragment)
}
