/*
 * Lists one inject overload per screen type; the overload is picked by the argument's static type,
 * so a new screen needs its own method here before it can be injected.
 */
package io.wondrous.sns.streamhistory

import io.wondrous.sns.streamhistory.history.TopGiftersView
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment

/**
 * Fills the injected members of the stream-overview screens and of the top gifters view.
 */
interface StreamOverviewComponent {
    fun inject(newFansFragment: StreamNewFansFragment)
    fun inject(viewersFragment: StreamViewersFragment)
    fun inject(topGiftersFragment: StreamTopGiftersFragment)
    fun inject(noDiamondsFragment: StreamNoDiamondsFragment)
    fun inject(view: TopGiftersView)
}
