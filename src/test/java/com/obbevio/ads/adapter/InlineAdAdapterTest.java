/*
 * Wraps a plain item adapter in an inline ad adapter and checks where ads are placed, how
 * positions map back to items and how the count grows. Items is a minimal adapter whose only real
 * state is its count. The test changes the count between assertions to show that the wrapper reads
 * it live.
 */
package com.obbevio.ads.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.pool.ActivityMrecPoolEmpty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InlineAdAdapterTest {

    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void adsSitBetweenTheItemsUpToTheLimit() {
        Items items = new Items();
        items.count = 10;
        // The assertions below show what these settings do: ads go at positions 3 and 8, and there
        // are never more than two.
        InlineAdAdapter adapter = new AdInlineHelper(new ActivityMrecPoolEmpty(), 3, 5, 2, false)
                .createAdapter(items, "friends");

        // ads at 3 and 8, the third would come at 13 after the last item
        assertEquals(12, adapter.getItemCount());
        assertEquals(InlineAdAdapter.VIEW_TYPE_AD, adapter.getItemViewType(8));
        // Position 9 comes after both ads at 3 and 8, so it maps back to item 9 - 2 = 7.
        assertEquals(7, adapter.getWrappedPosition(9));

        items.count = 20;
        // the limit of two ads holds as the list grows
        assertEquals(22, adapter.getItemCount());
    }
}
