/*
 * AdapterDataObserver subtype that MergeDataSource installs on its child sources.
 */
package com.obbevio.datasource;

import androidx.recyclerview.widget.RecyclerView;

public class DataSourceObserver extends RecyclerView.AdapterDataObserver {
}
