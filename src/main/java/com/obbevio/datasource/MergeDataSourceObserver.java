/*
 * Observer attached to one child of a MergeDataSource. It turns the child's positions into merged
 * positions by adding the child's current offset, then re-announces the change on the merge.
 */
package com.obbevio.datasource;

public class MergeDataSourceObserver extends DataSourceObserver {
    public final MergeDataSource mergeDataSource;
    public final DataSource dataSource;

    public MergeDataSourceObserver(DataSource dataSource, MergeDataSource mergeDataSource) {
        this.mergeDataSource = mergeDataSource;
        this.dataSource = dataSource;
    }

    @Override
    public void onChanged() {
        // The base onChanged does nothing, so a whole-set change in a child is not passed on to
        // the merge.
        super.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The offset is looked up on every callback; a child at offset 5 that inserts at position
        // 2 is announced as an insert at 7.
        int i = positionStart + mergeDataSource.getOffset(dataSource);
        mergeDataSource.notifyItemRangeChanged(i, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        int i = positionStart + mergeDataSource.getOffset(dataSource);
        mergeDataSource.notifyItemRangeInserted(i, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        int offset = mergeDataSource.getOffset(dataSource);
        // Both ends of a move shift by the same offset, because a move stays inside one child.
        mergeDataSource.notifyItemRangeMoved(fromPosition + offset, toPosition + offset, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        int i = positionStart + mergeDataSource.getOffset(dataSource);
        mergeDataSource.notifyItemRangeRemoved(i, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The base method forwards to the two-argument version above, so the payload is dropped
        // but positions are still shifted.
        super.onItemRangeChanged(positionStart, itemCount, payload);
    }
}
