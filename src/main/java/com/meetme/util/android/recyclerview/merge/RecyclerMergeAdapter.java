package com.meetme.util.android.recyclerview.merge;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerViews;
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import spans.SpanSizeProvider;

/**
 * One adapter made of several adapters and single views, shown one after the other. A piece that
 * is not active shows no rows. Single views keep their id as their view type; the view types of
 * the other adapters are given new numbers, so that no two pieces share one.
 */
public class RecyclerMergeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements GridSpanSizeLookup {

    /** The pieces, in order. */
    public final List<RecyclerView.Adapter> adapters = new ArrayList<>();

    private final Set<RecyclerView.Adapter> inactive = new HashSet<>();

    /** Merged view type, by piece and the piece's own view type. */
    private final Map<RecyclerView.Adapter, SparseArray<Integer>> mergedTypes = new HashMap<>();

    /** Piece and its own view type, by merged view type. */
    private final SparseArray<Object[]> typeOwners = new SparseArray<>();

    private int nextType;

    /** The lists this adapter is attached to; pieces added later are attached to them too. */
    private final List<RecyclerView> recyclerViews = new ArrayList<>();

    /** The piece that holds the list's own rows, among the headers and footers around it. */
    @Nullable
    public RecyclerView.Adapter primaryAdapter;

    private final RecyclerView.AdapterDataObserver childObserver = new DataSetChangedObserver(this);

    public void addAdapter(@NonNull RecyclerView.Adapter adapter) {
        addAdapter(adapters.size(), adapter);
    }

    public void addAdapter(int index, @NonNull RecyclerView.Adapter adapter) {
        adapters.add(index, adapter);
        adapter.registerAdapterDataObserver(childObserver);
        for (RecyclerView recyclerView : recyclerViews) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
        notifyDataSetChanged();
    }

    /** Adds a single row showing {@code view}, with {@code id} as its view type. */
    public void addView(@NonNull View view, @IdRes int id) {
        addAdapter(new RecyclerViewAdapter(view, id));
    }

    public void addView(int index, @NonNull View view, @IdRes int id) {
        addAdapter(index, new RecyclerViewAdapter(view, id));
    }

    public void setActive(@NonNull RecyclerView.Adapter adapter, boolean active) {
        if (active ? inactive.remove(adapter) : inactive.add(adapter)) {
            notifyDataSetChanged();
        }
    }

    /** Shows or hides the row of a view added through {@link #addView} or a {@link RecyclerViewAdapter}. */
    public void setActive(@NonNull View view, boolean active) {
        for (RecyclerView.Adapter adapter : adapters) {
            if (adapter instanceof RecyclerViewAdapter && ((RecyclerViewAdapter) adapter).view == view) {
                setActive(adapter, active);
            }
        }
    }

    public void setAdapterEnabled(@NonNull RecyclerView.Adapter adapter, boolean enabled) {
        setActive(adapter, enabled);
    }

    /** The items of the active pieces, counted through {@link RecyclerViews#countItems}. */
    public int countItems() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            if (!inactive.contains(adapter)) {
                count += RecyclerViews.countItems(adapter);
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            if (!inactive.contains(adapter)) {
                count += adapter.getItemCount();
            }
        }
        return count;
    }

    /** The piece that shows {@code position}, with the position within it in {@code local[0]}. */
    private RecyclerView.Adapter pieceAt(int position, int[] local) {
        int start = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            if (inactive.contains(adapter)) {
                continue;
            }
            int count = adapter.getItemCount();
            if (position < start + count) {
                local[0] = position - start;
                return adapter;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("No item at position " + position + " of " + start);
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        RecyclerView.Adapter adapter = pieceAt(position, local);
        int ownType = adapter.getItemViewType(local[0]);
        SparseArray<Integer> types = mergedTypes.get(adapter);
        if (types == null) {
            types = new SparseArray<>();
            mergedTypes.put(adapter, types);
        }
        Integer type = types.get(ownType);
        if (type == null) {
            if (adapter instanceof RecyclerViewAdapter && typeOwners.get(ownType) == null) {
                type = ownType;
            } else {
                do {
                    type = nextType++;
                } while (typeOwners.get(type) != null);
            }
            types.put(ownType, type);
            typeOwners.put(type, new Object[]{adapter, ownType});
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] owner = typeOwners.get(viewType);
        return ((RecyclerView.Adapter) owner[0]).onCreateViewHolder(parent, (Integer) owner[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] local = new int[1];
        RecyclerView.Adapter adapter = pieceAt(position, local);
        adapter.onBindViewHolder(holder, local[0]);
    }

    /** The span size the piece gives its item, or 1 when the piece doesn't tell. */
    @Override
    public int getSpanSize(int position) {
        int[] local = new int[1];
        RecyclerView.Adapter adapter = pieceAt(position, local);
        if (adapter instanceof SpanSizeProvider) {
            return ((SpanSizeProvider) adapter).getSpanSize(local[0]);
        }
        return 1;
    }

    private RecyclerView.Adapter ownerOf(RecyclerView.ViewHolder holder) {
        Object[] owner = typeOwners.get(holder.getItemViewType());
        return owner == null ? null : (RecyclerView.Adapter) owner[0];
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = ownerOf(holder);
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = ownerOf(holder);
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = ownerOf(holder);
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerViews.add(recyclerView);
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerViews.remove(recyclerView);
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
