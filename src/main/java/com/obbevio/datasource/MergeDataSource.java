/*
 * Joins child DataSources into one list in the order they were added. A child's offset is the sum
 * of the counts of the children before it. Each child gets a MergeDataSourceObserver, which shifts
 * the child's change notices by that offset and re-sends them from the merged source. Counts,
 * offsets and item lookups are recomputed by a linear scan on every call, so they always match the
 * children's current sizes.
 */
package com.obbevio.datasource;

import android.util.Pair;

import java.util.LinkedList;
import java.util.List;

public class MergeDataSource extends DataSource {
    public final List<DataSource> dataSources = new LinkedList<>();

    public void addDataSource(DataSource dataSource) {
        DataSourceObserver observer = new MergeDataSourceObserver(dataSource, this);
        // A child may belong to only one merge at a time; a child that already has an observer
        // causes a RuntimeException before anything is changed.
        if (dataSource.observer != null) {
            throw new RuntimeException("You need to unregister old observer first, before you can register");
        }
        dataSource.observer = observer;

        // The old total is the insertion point; for children of 3 and 2 items, adding a 4-item
        // child announces 4 items inserted at position 5.
        int currentCount = getCount();
        dataSources.add(dataSource);
        notifyItemRangeInserted(currentCount, dataSource.getCount());
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0, l = dataSources.size() ; i < l; i++) {
            count += dataSources.get(i).getCount();
        }
        return count;
    }

    @Override
    public <T> T getItem(int position) {
        int offset = 0;
        for (DataSource dataSource: dataSources) {
            int end = offset + dataSource.getCount();
            // With counts 3 and 2, position 4 skips the first child (end 3) and hits the second
            // (end 5), reading its item at index 4 - 3 = 1.
            if (end > position) {
                Integer nearestPosition = position - offset;
                Pair<DataSource, Integer> nearestDataSetPair = new Pair<>(dataSource, nearestPosition);
                return nearestDataSetPair.first.getItem(nearestDataSetPair.second);
            }
            offset = end;
        }

        // Reached when the position is at or past the total count.
        throw new RuntimeException("DataSet for position " + position + " is not found");
    }

    public int getOffset(DataSource dataSource) {
        int offset = 0;
        for (DataSource iteratorDataSource : dataSources) {
            // Compares by reference, not equals.
            if (iteratorDataSource == dataSource) {
                return offset;
            }

            offset += iteratorDataSource.getCount();
        }

        throw new RuntimeException("Can't find position for " + dataSource);
    }

    public void removeDataSource(DataSource dataSource) {
        int indexOf = dataSources.indexOf(dataSource);
        // Removing a child that was never added does nothing.
        if (indexOf < 0) {
            return;
        }

        // The offset is taken before removal, since it cannot be found once the child is gone.
        int offset = getOffset(dataSource);
        dataSources.remove(dataSource);
        dataSource.observer = null;
        notifyItemRangeRemoved(offset, dataSource.getCount());
    }
}
