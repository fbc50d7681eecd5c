/*
 * ViewHolder that carries the binder created for its row. Its itemView is the binder's view, and
 * the adapter reaches the binder through this field.
 */
package com.obbevio.datasource.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.datasource.DataSourceViewBinder;

public class DataSourceRecyclerViewHolder<T, V extends View> extends RecyclerView.ViewHolder {

    public DataSourceViewBinder<T, V> binder;

    public DataSourceRecyclerViewHolder(DataSourceViewBinder<T, V> binder) {
        super(binder.view);
        this.binder = binder;
    }

}
