package io.wondrous.sns.feed2;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import io.wondrous.sns.feed2.model.LiveFeedItem;

/**
 * Follows the feed's current data source: the invalidation callback moves from the old source to
 * the new one, which becomes the source that reload() and onCleared() act on.
 */
public final class DataSourceObserver implements Observer<DataSource<String, LiveFeedItem>> {

    private final LiveFeedViewModelImpl viewModel;

    public DataSourceObserver(LiveFeedViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(DataSource<String, LiveFeedItem> dataSource) {
        DataSource.InvalidatedCallback callback = LiveFeedViewModelImpl.getDataSourceInvalidatedCallback(viewModel);
        DataSource<String, LiveFeedItem> previous = LiveFeedViewModelImpl.getDataSource(viewModel);
        if (previous != null) {
            previous.removeInvalidatedCallback(callback);
        }
        LiveFeedViewModelImpl.setDataSource(viewModel, dataSource);
        if (dataSource != null) {
            dataSource.addInvalidatedCallback(callback);
        }
    }
}
