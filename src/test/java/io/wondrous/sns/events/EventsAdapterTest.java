/*
 * Exercises EventsAdapter together with AutoPagingLinearLayoutManager. The adapter pads its events
 * with a wrapped copy at each end. Once both are set on a RecyclerView, the adapter's saved last
 * event id ends up on the layout manager. Bulk inserts are reported to observers, and an attached
 * manager pages only with a positive interval.
 */
package io.wondrous.sns.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.wondrous.sns.data.model.SnsEvent;
import io.wondrous.sns.ui.views.AutoPagingLinearLayoutManager;

@RunWith(RobolectricTestRunner.class)
public class EventsAdapterTest {

    /**
     * Builds a minimal event that returns the given name at every index.
     */
    private static SnsEvent event(String name) {
        return new SnsEvent() {
            @Override public String getName() { return name; }
            @Override public String getNameAt(int index) { return name; }
            @Override public String getEventType() { return "event"; }
        };
    }

    @Test
    public void eventsWrapAroundAndTheSavedEventReachesThePagingList() {
        Context context = RuntimeEnvironment.getApplication();
        EventsAdapter adapter = new EventsAdapter(null, 0);
        adapter.setLastEventId(42L);
        adapter.addEvents(Arrays.asList(event("a"), event("b"), event("c")));

        // one copy at each end: the last event before the first, the first after the last
        assertEquals(5, adapter.getItemCount());
        // With three events there are five item positions: position 0 holds the copy of event
        // index 2 and position 4 the copy of event index 0.
        assertEquals(2, adapter.getEventIndex(0));
        assertEquals(0, adapter.getEventIndex(4));

        RecyclerView list = new RecyclerView(context);
        AutoPagingLinearLayoutManager layoutManager = new AutoPagingLinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The id that was set on the adapter before attaching must be readable straight from the
        // manager's field once the list has both.
        assertEquals(42L, layoutManager.lastEventId);
    }

    @Test
    public void severalEventsAddedToAnEmptyListAreAllAnnounced() {
        EventsAdapter adapter = new EventsAdapter(null, 0);
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });

        adapter.addEvents(Arrays.asList(event("a"), event("b"), event("c")));

        // The inserted counts must add up to the full item count, wrapped copies included, so no
        // row appears without an insert notice.
        assertEquals(adapter.getItemCount(), inserted[0]);
    }

    @Test
    public void anAttachedListPagesOnlyWithAPositiveInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        AutoPagingLinearLayoutManager layoutManager = new AutoPagingLinearLayoutManager(activity);
        // The interval is set before attaching, so paging can start once the list is placed in the
        // activity's window.
        layoutManager.autoPagingInterval = 1000L;
        list.setLayoutManager(layoutManager);
        activity.setContentView(list);
        assertTrue(layoutManager.isAutoPaging());

        // With a zero interval, a direct start request must leave paging off.
        layoutManager.autoPagingInterval = 0L;
        layoutManager.startAutoPaging();
        assertFalse(layoutManager.isAutoPaging());
    }
}
