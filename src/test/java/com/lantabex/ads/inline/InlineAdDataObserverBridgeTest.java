/*
 * Checks that a change to a range of content items reaches the adapter with ads as ranges of that
 * adapter's own positions, split wherever an ad lies in between.
 */
package com.lantabex.ads.inline;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InlineAdDataObserverBridgeTest {

    @Test
    public void changedContentIsReportedAroundTheAds() {
        // Ads at adapter positions 2, 5, 8 and 11 among 10 content items.
        InlineAdPositioning positioning = new InlineAdPositioning(2, 3, 4);
        InlineAdDataObserverBridge.VirtualAdapter content = new InlineAdDataObserverBridge.VirtualAdapter(10);
        // 14 positions: the 10 content items plus the 4 ads.
        InlineAdDataObserverBridge.VirtualAdapter withAds = new InlineAdDataObserverBridge.VirtualAdapter(14);
        List<String> changes = new ArrayList<>();
        withAds.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Each change is recorded as "start+count", so the list's text shows every range
                // in order.
                changes.add(positionStart + "+" + itemCount);
            }
        });

        // Content items 3 to 5 change.
        new InlineAdDataObserverBridge(content, withAds, positioning).onItemRangeChanged(3, 3);

        // Content items 3, 4 and 5 sit at adapter positions 4, 6 and 7, the ad at 5 between them.
        assertEquals("[4+1, 6+2]", changes.toString());
        // For 10 content items the positioning gives four ad indexes, matching the 14 positions of
        // the adapter with ads.
        assertEquals(4, positioning.allAdIndexes(10).length);
    }
}
