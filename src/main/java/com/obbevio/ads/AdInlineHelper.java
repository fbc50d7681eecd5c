/*
 * Keeps the settings for placing inline MREC ads in a RecyclerView and turns them into
 * InlineAdAdapter wrappers around a content adapter. Each adapter gets its own LocalMrecPool over
 * the shared pool, keyed by the placement string. createAdapterWithStrategy builds the same
 * adapter and then installs a start-position strategy over the adapter's wrapped content adapter.
 */
package com.obbevio.ads;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.ads.adapter.InlineAdAdapter;
import com.obbevio.ads.pool.LocalMrecPool;
import com.obbevio.ads.pool.MrecPool;

public class AdInlineHelper
{
    public final MrecPool mrecPool;
    public final int interval;
    public final int maxAds;
    public final boolean loop;
    public final int firstPosition;

    /**
     * firstPosition comes second here but before interval in the InlineAdAdapter call; both are
     * plain ints passed by position, so swapped arguments compile without error.
     */
    public AdInlineHelper(
            MrecPool mrecPool,
            int firstPosition,
            int interval,
            int maxAds,
            boolean loop)
    {
        this.mrecPool = mrecPool;
        this.firstPosition = firstPosition;
        this.interval = interval;
        this.maxAds = maxAds;
        this.loop = loop;
    }

    public InlineAdAdapter createAdapter(RecyclerView.Adapter delegate, String placement)
    {
        return new InlineAdAdapter(
                delegate,
                new LocalMrecPool(mrecPool, placement),
                firstPosition,
                interval,
                maxAds,
                loop);
    }

    public InlineAdAdapter createAdapterWithStrategy(
            RecyclerView.Adapter delegate,
            String placement,
            AdStartPositionOverrideStrategy.StrategyType strategyType,
            boolean adsEnabled)
    {
        InlineAdAdapter adapter = createAdapter(delegate, placement);
        AdStartPositionOverrideStrategy.StrategyType type = strategyType;
        // Turning ads off forces the NONE strategy whatever type was requested.
        if (!adsEnabled) {
            type = AdStartPositionOverrideStrategy.StrategyType.NONE;
        }
        adapter.startPositionOverrideStrategy = new AdStartPositionOverrideStrategyImpl(adapter.wrappedAdapter, type);
        return adapter;
    }
}
