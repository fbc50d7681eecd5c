package io.wondrous.sns.scheduledshows.list

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.SnsProfileRepository

/**
 * View model of a tab of the scheduled shows list: the tab it shows and the shows it starts with.
 */
class ScheduledShowsViewModel(
    private val configRepository: ConfigRepository,
    private val showsRepository: ScheduledShowsRepository,
    private val profileRepository: SnsProfileRepository,
    private val searchRepository: SearchRepository,
    val currentTab: String,
    val initialShows: List<ScheduledShowState>?
) : ViewModel()
