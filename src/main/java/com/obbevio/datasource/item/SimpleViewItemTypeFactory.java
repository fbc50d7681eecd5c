/*
 * Assigns view type 0 to every position, so subclasses only need to supply the binder factory.
 */
package com.obbevio.datasource.item;

import com.obbevio.datasource.DataSource;

public abstract class SimpleViewItemTypeFactory implements ViewItemTypeFactory {
    @Override
    public int resolveItemType(final DataSource dataSource, final int position) {
        return 0;
    }
}
