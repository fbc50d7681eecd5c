package com.obbevio.datasource.util;

import com.obbevio.datasource.ActiveDataSource;

/**
 * Implementers of this class reflect the state of an ActiveDataSource
 */
public abstract class NetworkStateAdapter {

    /**
     * The data source is passed along so implementations can check its count as well as its state.
     */
    public abstract void applyState(
        final ActiveDataSource.State state,
        final ActiveDataSource dataSource
    );

}
