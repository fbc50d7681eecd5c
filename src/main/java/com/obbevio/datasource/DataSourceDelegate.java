/*
 * A concrete DataSource subclass; it keeps the inherited observer-forwarding notify methods
 * unchanged.
 */
package com.obbevio.datasource;

public class DataSourceDelegate extends DataSource {
    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public <T> T getItem(int position) {
        throw null;
    }
}
