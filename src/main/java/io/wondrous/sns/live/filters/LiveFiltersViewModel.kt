/*
 * Derives live-filter settings from the live config. filterConfig is shared so concurrent
 * subscribers reuse one upstream subscription; the gender stream emits options and default only
 * for configs where gender preference is enabled.
 */
package io.wondrous.sns.live.filters

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveFiltersConfig
import javax.inject.Inject

class LiveFiltersViewModel @Inject constructor(configRepository: ConfigRepository) : ViewModel() {

    val filterConfig: Observable<LiveFiltersConfig> = configRepository.liveConfig
        .map { it.filtersConfig }
        .share()

    val showGenderPreferenceRadioGroup: Observable<Pair<List<String>, String?>> = filterConfig
        .filter { it.isGenderPreferenceEnabled }
        .map { Pair(it.genderFilters, it.defaultGenderFilter) }
}
