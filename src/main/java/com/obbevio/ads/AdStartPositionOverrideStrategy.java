package com.obbevio.ads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Picks the position of the first inline ad from the item count of the adapter the ads are mixed
 * into.
 */
public abstract class AdStartPositionOverrideStrategy
{
    public enum StrategyType
    {
        DEFAULT,
        NONE
    }

    public RecyclerView.Adapter adapter;
    public StrategyType strategyType;

    /**
     * @param origin the position asked for
     * @param multiplier scales the item-count bands
     */
    public abstract int computeStartPosition(int origin, int multiplier);
}
