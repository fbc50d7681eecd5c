/*
 * Declares a Dagger subcomponent that supplies dependencies to the stream history screens, its
 * tabs and the top gifters view.
 */
package io.wondrous.sns.streamhistory.di

import io.wondrous.sns.streamhistory.history.StreamHistoryFragment
import io.wondrous.sns.streamhistory.history.TopGiftersView
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment

import dagger.Subcomponent

@Subcomponent
interface StreamHistoryComponent {
    /**
     * Dagger matches each overload by the declared parameter type, so a subclass passed here only
     * gets that parent type's members injected.
     */
    fun inject(view: TopGiftersView)
    fun inject(mainFragment: StreamHistoryFragment)
    fun inject(viewersFragment: StreamViewersFragment)
    fun inject(topGiftersFragment: StreamTopGiftersFragment)
    fun inject(newFansFragment: StreamNewFansFragment)
    fun inject(noDiamondsFragment: StreamNoDiamondsFragment)
}
