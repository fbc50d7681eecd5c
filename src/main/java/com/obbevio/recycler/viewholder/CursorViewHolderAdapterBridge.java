/*
 * Concrete cursor view holder that registers itself as its item view's click listener and forwards
 * each click, with the bound data holder, to an optional clickListener. It extends the raw
 * CursorViewHolder, so its callbacks take CursorDataHolder or Object instead of D. Long clicks are
 * not registered here, and onBind, onUnbind and onAttach are empty hooks.
 */
package com.obbevio.recycler.viewholder;

import android.view.View;

import com.obbevio.recycler.CursorDataHolder;

public class CursorViewHolderAdapterBridge<T extends View, D extends CursorDataHolder> extends CursorViewHolder {
    /**
     * Null drops clicks silently; it may be set or replaced after construction.
     */
    public OnDataItemClickListener<D> clickListener;

    public CursorViewHolderAdapterBridge(View view, CursorDataHolder holder) {
        super(view, holder);
        view.setOnClickListener(this);
    }

    public void onBind() {

    }

    public void onUnbind() {

    }

    public void onAttach() {

    }

    @Override
    public void onClick(View view, CursorDataHolder holder) {
        // Both click overloads forward in the same way, so a click reaches clickListener whichever
        // erased signature is called.
        if (clickListener != null) ((OnDataItemClickListener) clickListener).onClick(view, holder);
    }

    @Override
    public void onClick(View itemView, Object holder) {
        CursorDataHolder dataHolder = (CursorDataHolder) holder;
        if (clickListener != null) ((OnDataItemClickListener) clickListener).onClick(itemView, dataHolder);
    }

    /**
     * Same as the other constructor but also sets clickListener, so clicks forward from the start.
     */
    public CursorViewHolderAdapterBridge(T view, OnDataItemClickListener<D> clickListener, D holder) {
        super(view, holder);
        view.setOnClickListener(this);
        this.clickListener = clickListener;
    }
}
