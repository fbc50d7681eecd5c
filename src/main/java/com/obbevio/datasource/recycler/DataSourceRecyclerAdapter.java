/*
 * RecyclerView adapter that reads rows from an optional DataSource. A single ViewItemTypeFactory
 * both picks view types and creates binders. setDataSource installs a
 * DataSourceRecyclerDataObserver on the current source, so changes in the source reach this
 * adapter's notify methods. Each holder carries its binder, which gets bind on onBindViewHolder
 * and unbind on recycling.
 */
package com.obbevio.datasource.recycler;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.DataSourceViewBinderFactory;
import com.obbevio.datasource.item.ItemTypeResolver;
import com.obbevio.datasource.item.ViewItemTypeFactory;

/**
 * DataSourceRecyclerAdapter is a RecyclerView adapter backed by a DataSource.
 * <p>
 * DataSource binding happens automatically
 */
public class DataSourceRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Both this field and itemTypeResolver hold the same factory object passed to the constructor.
     */
    public final DataSourceViewBinderFactory viewBinderFactory;
    public final ItemTypeResolver itemTypeResolver;

    @Nullable public DataSource dataSource;

    public DataSourceRecyclerAdapter(
        @Nullable DataSource dataSource,
        @NonNull ViewItemTypeFactory itemTypeFactory
    ) {
        this.viewBinderFactory = itemTypeFactory;
        this.itemTypeResolver = itemTypeFactory;
        // Going through setDataSource means a non-null initial source gets its observer registered
        // straight away.
        setDataSource(dataSource);
    }

    /**
     * Return the underlying dataSource
     */
    @Nullable
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Override to register a custom data observer. Super call is required.
     */
    @CallSuper
    public void registerDataObserver(DataSource dataSource) {
        // Works on the field rather than the argument, so the field must already hold the new
        // source. setDataSource assigns it before calling this.
        DataSource current = this.dataSource;
        DataSourceRecyclerDataObserver observer = new DataSourceRecyclerDataObserver(this);
        // A source holds one observer at a time. Registering a source that is still observed, for
        // example by another adapter, throws instead of replacing that observer.
        if (current.observer != null) {
            throw new RuntimeException("You need to unregister old observer first, before you can register");
        }
        current.observer = observer;
    }

    /**
     * Override to unregister a custom data observer. Super call is required.
     */
    @CallSuper
    public void unregisterDataObserver(DataSource dataSource) {
        // Also uses the field. setDataSource calls this while the field still points at the old
        // source.
        this.dataSource.observer = null;
    }

    /**
     * Change the underlying dataSource of this adapter.
     */
    public void setDataSource(@Nullable DataSource dataSource) {
        // The order matters. The old source is unhooked, the field is replaced, and then the new
        // source is hooked up. Otherwise register and unregister would act on the wrong source.
        if (this.dataSource != null) {
            unregisterDataObserver(this.dataSource);
        }
        this.dataSource = dataSource;
        if (this.dataSource != null) {
            registerDataObserver(this.dataSource);
        }
        // Called on every swap, including when the new source is null, so the list redraws with
        // the new count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no source the list is empty, so a null source shows 0 rows.
        return dataSource != null ? dataSource.getCount() : 0;
    }

    @Override
    public int getItemViewType(final int position) {
        return itemTypeResolver.resolveItemType(dataSource, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager then recycles its children when the RecyclerView is detached, so
        // onViewRecycled runs and binders get to unbind.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager)layoutManager).setRecycleChildrenOnDetach(true);
        }
    }

    @Override
    public void onBindViewHolder(
        @NonNull RecyclerView.ViewHolder holder, int position
    ) {
        // The cast relies on onCreateViewHolder, which only ever returns
        // DataSourceRecyclerViewHolder.
        DataSourceRecyclerViewHolder viewHolder = (DataSourceRecyclerViewHolder)holder;
        Object item = dataSource.getItem(position);
        viewHolder.binder.bind(item, dataSource, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType
    ) {
        // viewType is the value that the same factory returned from resolveItemType for this row.
        DataSourceViewBinder viewBinder = viewBinderFactory.create(parent, viewType);
        return new DataSourceRecyclerViewHolder(viewBinder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        DataSourceRecyclerViewHolder viewHolder = (DataSourceRecyclerViewHolder)holder;
        super.onViewRecycled(viewHolder);
        // Unbind receives the source current at recycling time. If setDataSource ran after
        // binding, this can differ from the source the row was bound with.
        viewHolder.binder.unbind(dataSource);
    }
}
