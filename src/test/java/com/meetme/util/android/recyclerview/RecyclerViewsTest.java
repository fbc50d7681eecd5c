package com.meetme.util.android.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewsTest {

    @Test
    public void mergeAdapterCountsOnlyActiveRowsAndRoutesPositionsToThem() {
        View header = new View(RuntimeEnvironment.getApplication());
        View footer = new View(RuntimeEnvironment.getApplication());
        RecyclerMergeAdapter merge = new RecyclerMergeAdapter();
        merge.addView(header, 11);
        merge.addAdapter(new RecyclerViewAdapter(footer, 22));

        merge.setActive(header, false);

        // Counting the merge skips inactive parts: two parts minus the header gives 1.
        assertEquals(1, RecyclerViews.countItems(merge));
        // Over the raw list, the inactive header is still counted.
        assertEquals(2, RecyclerViews.countItems(merge.adapters));
        assertEquals(22, merge.getItemViewType(0));
        // The FrameLayout is only the parent passed in; the holder wraps the footer view itself.
        assertSame(footer, merge.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 22).itemView);
    }
}
