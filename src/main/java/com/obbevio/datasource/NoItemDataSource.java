/*
 * DataSource that always reports exactly one item, the object given at construction, for every
 * position.
 */
package com.obbevio.datasource;

public class NoItemDataSource extends DataSource {
    public final Object item;

    public NoItemDataSource(Object item) {
        this.item = item;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return item;
    }
}
