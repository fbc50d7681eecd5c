/*
 * Keeps one flat item list for a RecyclerView, with header items held both in their own list and
 * at the front of the main list. Each mutator changes the list first and then sends the matching
 * RecyclerView notification. Binding goes to BindableViewHolder.bind, and span sizes default to 1.
 */
package recycler;

import com.obbevio.recycler.BindableViewHolder;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import spans.SpanSizeProvider;

public abstract class ItemListAdapter extends RecyclerView.Adapter implements SpanSizeProvider {
    private final Context mContext;
    private final List<Object> mItems = new LinkedList<> ();
    private final List<Object> mHeaderItems = new LinkedList<> ();

    public ItemListAdapter(Context context) {
        mContext = context;
        // addItems ignores null, so the list starts empty.
        addItems (null);
    }

    public void addHeaderItem(Object item) {
        if(item != null) {
            mHeaderItems.add (item);
            // Each header goes right after the earlier ones: the third header lands at index 2,
            // ahead of every ordinary item.
            mItems.add (mHeaderItems.size() - 1, item);
            notifyItemInserted (mHeaderItems.size() - 1);
        }
    }

    public void addItem(Object item){
        if(item != null){
            mItems.add (item);
            notifyItemInserted (mItems.size()-1);
        }
    }

    public void addItems(List<Object> items) {
        if(items != null && !items.isEmpty()) {
            // start is the old size: 5 items plus 3 new ones notifies the inserted range 5 to 7.
            int start = mItems.size();
            mItems.addAll (items);
            notifyItemRangeInserted (start, items.size());
        }
    }

    public void deleteItems(int index, int amount) {
        // A range past the end is ignored with no notification. Removing at the same index
        // repeatedly shifts the following items down, so index 2 with amount 3 drops old positions
        // 2, 3 and 4.
        if((index + amount) <= mItems.size()) {
            for(int i = 0; i < amount; i++) {
                mItems.remove (index);
            }
            notifyItemRangeRemoved (index, amount);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public Object getItem(int position) {
        return mItems.get (position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts every holder, so onCreateViewHolder must return BindableViewHolder instances.
        onBindViewHolder ((BindableViewHolder) holder, position);
    }

    public void insertItems(int index, List<Object> items) {
        if(items != null && !items.isEmpty()) {
            // index must be below the current size; an index equal to the size, meaning the end,
            // is ignored.
            if(index < mItems.size()) {
                mItems.addAll (index, items);
                notifyItemRangeInserted (index, items.size());
            }
        }
    }

    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Rebuilds the list as headers first and then the given items, dropping all earlier items;
     * null leaves the list unchanged.
     */
    public void setItems (List<Object> items) {
        if(items != null) {
            mItems.clear();
            mItems.addAll(mHeaderItems);
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }

}
