/*
 * Checks that AdapterObserver, registered on a RecyclerView's adapter, swaps visibility between
 * the list and an empty view according to the item count. A minimal adapter drives it through a
 * count field that the test sets, and the observer applies the first check as soon as its target
 * is set.
 */
package recycler;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterObserverTest {

    private static final class CountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * getItemCount reads this field; after changing it, a matching notify call is needed for
         * observers to hear of the change.
         */
        int count;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder wraps a bare View and binding does nothing, since only the count matters
            // here.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void showsTheEmptyViewOnlyWhileTheListHasNoItems() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        CountAdapter adapter = new CountAdapter();
        list.setAdapter(adapter);
        View empty = new View(context);
        AdapterObserver observer = new AdapterObserver(list);
        adapter.registerAdapterDataObserver(observer);

        // The count is still 0, so setting the target already shows the empty view and hides the
        // list, before any adapter event.
        observer.setTarget(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        adapter.count = 2;
        // The range insert notifies the observer, which now sees 2 items and reverses both
        // visibilities.
        adapter.notifyItemRangeInserted(0, 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
