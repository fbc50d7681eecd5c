/*
 * A RecyclerView adapter base that reads its rows from a paginated collection and carries an
 * optional IAdapterCallback and a CompositeDisposable for subclasses. Item access, count and
 * emptiness all read the same items list.
 */
package io.wondrous.sns.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.data.model.PaginatedCollection;
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection;

public abstract class CollectionAdapter<T, VH extends RecyclerView.ViewHolder, C extends PaginatedCollection<T>> extends RecyclerView.Adapter<VH> {

    public C collection;
    @Nullable
    public IAdapterCallback callback;
    /**
     * Final, so every subscription that subclasses add to it stays in one container for the
     * adapter's lifetime.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CollectionAdapter(@NonNull C collection, @Nullable IAdapterCallback callback) {
        this.collection = collection;
        this.callback = callback;
    }

    public T getItem(int position) {
        // Casts the collection to SnsVideoViewerPaginatedCollection, so any C passed in must be
        // that type at runtime or a ClassCastException follows.
        return (T) ((SnsVideoViewerPaginatedCollection) collection).items.get(position);
    }

    @Override
    public int getItemCount() {
        return ((SnsVideoViewerPaginatedCollection) collection).items.size();
    }

    public boolean isEmpty() {
        return ((SnsVideoViewerPaginatedCollection) collection).items.isEmpty();
    }
}
