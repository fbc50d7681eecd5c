/*
 * Acts as a view holder that remembers the last item bound to it and reports whether it still has
 * an adapter position.
 */
package app.recycler;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    private T mItem;
    public final View itemView;

    public ItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    /**
     * Overrides must call super so that getItem returns the current item; before the first bind,
     * getItem returns null.
     */
    @CallSuper
    public void bind(T obj, int i) {
        this.mItem = obj;
    }

    public boolean isPositionValid() {
        // RecyclerView.NO_POSITION means the holder is no longer tied to an adapter position.
        return getAdapterPosition() != RecyclerView.NO_POSITION;
    }

    @Nullable
    public T getItem() {
        return this.mItem;
    }
}
