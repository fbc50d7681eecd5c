/*
 * DataSource holding one optional item: the count is one when the item is set and zero when it is
 * null, and getItem ignores the position.
 */
package com.obbevio.datasource;

public class SingleItemDataSource<T> extends DataSource {
    public T item = null;

    public SingleItemDataSource(T item) {
        this.item = item;
    }

    @Override
    public int getCount() {
        return item == null ? 0 : 1;
    }

    @Override
    public T getItem(int position) {
        return item;
    }

}
