/*
 * Exposes the live-filters part of the app config as LiveData: the config stream is subscribed on
 * the IO scheduler and mapped to its filters section.
 */
package io.wondrous.sns

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveFiltersConfig
import javax.inject.Inject

class LiveFiltersViewModel @Inject constructor(configRepository: ConfigRepository) : ViewModel() {
    val filterConfig: LiveData<LiveFiltersConfig>

    init {
        val data = configRepository.liveConfig
                .map { it.liveFiltersConfig }
                .subscribeOn(Schedulers.io())
                .toLiveData()

        // Observers are notified only when the new config differs by equals from the last one, so
        // repeated equal configs are dropped.
        filterConfig = Transformations.distinctUntilChanged(data)
    }
}
