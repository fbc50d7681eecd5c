package io.wondrous.sns.upcoming_shows.di

import io.wondrous.sns.upcoming_shows.UpcomingShowsActivity
import io.wondrous.sns.upcoming_shows.UpcomingShowsFragment

interface UpcomingShowsComponent {

    /**
     * Fills the activity's injected fields; call before they are read.
     */
    fun inject(activity: UpcomingShowsActivity)

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: UpcomingShowsFragment)
}
