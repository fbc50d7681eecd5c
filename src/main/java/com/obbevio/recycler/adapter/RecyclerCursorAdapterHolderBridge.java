package com.obbevio.recycler.adapter;

import android.database.Cursor;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;

/**
 * RecyclerView cursor adapter which clears the cursor when the RecyclerView is detached
 * from the window. The cursor data is bound by the cursor view holder.
 */
public abstract class RecyclerCursorAdapterHolderBridge<VH extends CursorViewHolderAdapterBridge>
    extends RecyclerCursorAdapter {

    /**
     * Hands the cursor to the view holder so it can bind its data.
     *
     * @param viewHolder ViewHolder to bind
     * @param cursor     Cursor positioned at the row to bind
     */
    public void onBindViewHolderCursor(VH viewHolder, Cursor cursor) {
        viewHolder.bindCursor(cursor);
    }

    /**
     * Clears the cursor
     */
    @CallSuper
    public void clearCursor() {
        // Swaps only when a cursor is held, so clearing twice does nothing the second time.
        if (getCursor() != null) {
            swapCursor(null);
        }
    }

    private final View.OnAttachStateChangeListener mAttachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                clearCursor();
            }
        };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // When the RecyclerView leaves the window, the cursor is released.
        recyclerView.removeOnAttachStateChangeListener(mAttachStateListener);
        recyclerView.addOnAttachStateChangeListener(mAttachStateListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(mAttachStateListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Generic entry point that forwards to the typed overload. A holder that is not a VH throws
     * ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        onBindViewHolderCursor((VH) holder, cursor);
    }

    /**
     * The base adapter handles each lifecycle event first, then the holder's hook runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        VH viewHolder = (VH) holder;
        super.onViewAttachedToWindow(viewHolder);
        viewHolder.onBind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        VH viewHolder = (VH) holder;
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.onUnbind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        VH viewHolder = (VH) holder;
        super.onViewRecycled(viewHolder);
        viewHolder.onAttach();
    }
}
