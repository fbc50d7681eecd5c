/*
 * Picks where inline ads start from the content adapter's item count. computeStartPosition builds
 * a StartPositionCalculator, whose ranges depend on the strategy type, scales each range by the
 * multiplier and returns the position of the first range that holds the count, or the requested
 * origin when none does.
 */
package com.obbevio.ads;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdStartPositionOverrideStrategyImpl extends AdStartPositionOverrideStrategy
{
    public AdStartPositionOverrideStrategyImpl(RecyclerView.Adapter adapter, StrategyType strategyType)
    {
        this.adapter = adapter;
        this.strategyType = strategyType;
    }

    @Override
    public int computeStartPosition(int origin, int multiplier)
    {
        // An empty adapter skips the range lookup and keeps origin.
        if (adapter.getItemCount() == 0) return origin;
        StartPositionCalculator calculator = new StartPositionCalculator(adapter, origin);
        ItemsRange range = null;
        for (ItemsRange i : calculator.ranges) {
            // Bounds are widened to long so start times multiplier cannot overflow, and end is
            // capped at Integer.MAX_VALUE; a range matches when start < itemCount <= end.
            long start = (long) i.start * multiplier;
            long end = Math.min(Integer.MAX_VALUE, (long) i.end * multiplier);
            if (calculator.itemCount > start && calculator.itemCount <= end) {
                range = i;
                break;
            }
        }
        return range != null ? range.position : calculator.requestedPosition;
    }

    public class StartPositionCalculator {
        public final int requestedPosition;
        public List<ItemsRange> ranges;
        public int itemCount;
        public StartPositionCalculator(RecyclerView.Adapter adapter, int requestedPosition)
        {
            this.requestedPosition = requestedPosition;
            itemCount = adapter.getItemCount();
            // The first two strategy types define their own ranges; others leave none.
            switch (strategyType.ordinal()) {
                case 0:
                    ranges = new ArrayList<ItemsRange>(3) {{
                        // Example with multiplier 1: 2 items fall in (0,3] and return 2, 5 items
                        // fall in (3,8] and return 3, and 10 items fall in (8,MAX] and return 3.
                        // With multiplier 2, 5 items match (0,6] and return 5.
                        add(new ItemsRange(0, 3, itemCount));
                        add(new ItemsRange(3, 8, 3));
                        add(new ItemsRange(8, Integer.MAX_VALUE, 3));
                    }};
                    break;
                case 1:
                    ranges = new ArrayList<ItemsRange>(2) {{
                        // Here 1 or 2 items return the item count, and larger counts keep
                        // requestedPosition.
                        add(new ItemsRange(0, 2, itemCount));
                        add(new ItemsRange(2, Integer.MAX_VALUE, requestedPosition));
                    }};
                    break;
            }
        }
    }

    public static class ItemsRange {
        public int start;
        public int end;
        public int position;

        public ItemsRange(int start, int end, int position)
        {
            this.start = start;
            this.end = end;
            this.position = position;
        }
    }
}
