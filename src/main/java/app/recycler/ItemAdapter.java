/*
 * Serves as a base adapter that binds each ItemViewHolder to the item at its position and gives
 * every item a span size of 1. Subclasses create the holders.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import spans.SpanSizeProvider;

public abstract class ItemAdapter extends ItemListAdapter implements SpanSizeProvider {
    public ItemAdapter() {
    }

    public ItemAdapter(List list) {
        // setItems copies the list and notifies observers during construction.
        setItems(list);
    }

    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        itemViewHolder.bind(getItem(i), i);
    }

    @Override
    public abstract ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // RecyclerView calls this overload, and the cast forwards it to the ItemViewHolder
        // version, which subclasses can override.
        onBindViewHolder((ItemViewHolder) viewHolder, i);
    }

    @Override
    public int getSpanSize(int i) {
        return 1;
    }
}
