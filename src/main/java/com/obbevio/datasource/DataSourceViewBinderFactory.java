/*
 * Creates the view binder for a parent view group and adapter view type.
 */
package com.obbevio.datasource;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface DataSourceViewBinderFactory {
    DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType);
}
