/*
 * RecyclerView adapter over an ActiveDataSource that registers itself as one of its
 * ActiveObservers. When new data arrives it rebinds the whole list. Each loading-state change is
 * passed to every NetworkStateAdapter in its list, along with the data source.
 */
package com.obbevio.datasource;

import androidx.annotation.CallSuper;

import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.datasource.util.NetworkStateAdapter;

import java.util.LinkedList;
import java.util.List;

public class ActiveDataSourceRecyclerAdapter extends DataSourceRecyclerAdapter implements ActiveDataSource.ActiveObserver {
    public List<NetworkStateAdapter> networkStateAdapters = new LinkedList<>();

    public ActiveDataSourceRecyclerAdapter(ViewItemTypeFactory viewItemTypeFactory) {
        // Starts with no data source; one is attached later through registerDataObserver.
        super(null, viewItemTypeFactory);
    }

    @Override
    public DataSource getDataSource() {
        // The cast throws ClassCastException if the held data source is not an ActiveDataSource.
        return (ActiveDataSource) dataSource;
    }

    @CallSuper
    @Override
    public void registerDataObserver(DataSource dataSource) {
        super.registerDataObserver(dataSource);
        ActiveDataSource activeDataSource = (ActiveDataSource) dataSource;
        // The contains check keeps the adapter from being listed twice, which would double every
        // notification.
        if (!activeDataSource.observers.contains(this)) {
            activeDataSource.observers.add(this);
        }
    }

    @CallSuper
    @Override
    public void unregisterDataObserver(DataSource dataSource) {
        this.dataSource.observer = null;
        ((ActiveDataSource)dataSource).observers.remove(this);
    }

    // ActiveDataSource.ActiveObserver
    @Override
    public void onNewData() {
        // onNewData carries no positions, so the whole data set is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public void onStateChanged(ActiveDataSource.State state) {
        ActiveDataSource dataSource = (ActiveDataSource) this.dataSource;
        // With no NetworkStateAdapters registered, state changes have no visible effect.
        for (NetworkStateAdapter networkStateAdapter : networkStateAdapters) {
            networkStateAdapter.applyState(state, dataSource);
        }
    }
}
