/*
 * Serves as a base RecyclerView adapter that keeps its own copy of the items. It pairs each change
 * with the matching notification: a full reset, a range insert at the end, a single removal, or a
 * precomputed DiffUtil result.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Passed lists are copied in, so later changes to a caller's list do not reach the adapter.
     */
    private final List<T> mItems;

    public T getItem(int i) {
        return this.mItems.get(i);
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    public boolean isEmpty() {
        return this.mItems.isEmpty();
    }

    public ItemListAdapter() {
        this.mItems = new ArrayList<>();
    }

    public void setItems(@NonNull List<T> list) {
        this.mItems.clear();
        this.mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(@NonNull List<T> list) {
        int size = this.mItems.size();
        this.mItems.addAll(list);
        // The insert starts at the old size; for example, 5 items plus 3 new ones notifies
        // positions 5 to 7.
        notifyItemRangeInserted(size, list.size());
    }

    public void removeItem(int i) {
        // An index outside 0 to size-1 throws here, before any notification is sent.
        this.mItems.remove(i);
        notifyItemRemoved(i);
    }

    public void updateItems(@NonNull List<T> list, @NonNull DiffUtil.DiffResult diffResult) {
        updateItems(list, diffResult, new AdapterListUpdateCallback(this));
    }

    public void updateItems(@NonNull List<T> list, @NonNull DiffUtil.DiffResult diffResult, @NonNull ListUpdateCallback callback) {
        this.mItems.clear();
        this.mItems.addAll(list);
        // The list must be the new list the DiffResult was computed for, since its positions are
        // dispatched without checks.
        diffResult.dispatchUpdatesTo(callback);
    }
}
