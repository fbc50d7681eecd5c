package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Waits for the next date feed config: once the feed is enabled, hands the fragment's data source
 * factory to its view model and stops observing, so the feed is set up once.
 */
class NextDateConfigObserver(
    private val configLiveData: LiveData<SnsNextDateConfig>,
    private val fragment: LiveFeedNextDateFragment
) : Observer<SnsNextDateConfig> {

    override fun onChanged(config: SnsNextDateConfig?) {
        if (config?.enabled == true) {
            configLiveData.removeObserver(this)
            fragment.viewModel.setDataSourceFactory(fragment.dataSourceFactory)
        }
    }
}
