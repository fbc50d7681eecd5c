/*
 * Maps a position in a data source to an integer view type.
 */
package com.obbevio.datasource.item;

import androidx.annotation.NonNull;

import com.obbevio.datasource.DataSource;

public interface ItemTypeResolver {
    int resolveItemType(@NonNull DataSource dataSource, int position);
}
