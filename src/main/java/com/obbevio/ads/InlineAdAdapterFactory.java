package com.obbevio.ads;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.ads.adapter.InlineAdAdapter;
import com.obbevio.ads.config.AdIds;

import javax.inject.Inject;

/**
 * Wraps a list adapter in an InlineAdAdapter with the inline MREC placement and the user's
 * inline ad layout. In a grid the first position and the interval count rows, so both are
 * multiplied by the span count.
 */
public class InlineAdAdapterFactory {

    public final AdInlineHelper adInlineHelper;
    public final AdIds adIds;

    @Inject
    public InlineAdAdapterFactory(AdInlineHelper adInlineHelper, AdIds adIds) {
        this.adInlineHelper = adInlineHelper;
        this.adIds = adIds;
    }

    public InlineAdAdapter create(RecyclerView.Adapter adapter, int spanCount, MrecCache mrecCache) {
        return new InlineAdAdapter(
                adapter,
                mrecCache.get(adInlineHelper.mrecPool, adIds.inboxInlineId()),
                adInlineHelper.firstPosition * spanCount,
                adInlineHelper.interval * spanCount,
                adInlineHelper.maxAds,
                adInlineHelper.loop);
    }
}
