/*
 * Links swipe drawing and touch handling: swipe state, swipe and undo events, undo button offset.
 */
package com.obbevio.conversations.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallback {
    boolean isSwiped(RecyclerView.ViewHolder holder);
    void onSwiped(RecyclerView.ViewHolder holder);
    void setUndoX(float x);
    void undoSwipe(RecyclerView.ViewHolder viewHolder);
}
