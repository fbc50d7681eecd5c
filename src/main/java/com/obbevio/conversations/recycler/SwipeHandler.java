/*
 * Keeps the swipe-to-delete state for the conversation list. The constructor attaches an item
 * touch helper whose callback reports back here. A swiped row is held in pendingDeletions with a
 * deletion task posted two seconds later, and it stays unrecyclable until then. A touch-down at or
 * right of the undo button's x on a swiped row cancels that task and asks the callback to rebind
 * the row; otherwise the task deletes the conversation and releases the holder.
 */
package com.obbevio.conversations.recycler;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.recycler.TaggedRecyclerView;

import java.util.HashMap;

public class SwipeHandler implements RecyclerView.OnItemTouchListener, SwipeCallback {

    /**
     * Maps each swiped holder to its posted deletion task; isSwiped reports presence here, and
     * undoSwipe uses the stored Runnable to cancel.
     */
    public HashMap<ConversationViewHolder, Runnable> pendingDeletions;
    /**
     * Created without a Looper argument, so it posts to the thread that constructed this object,
     * which must have a Looper.
     */
    public Handler handler = new Handler();
    /**
     * Set on each swipe draw; until the first one it stays 0, so any touch x of 0 or more passes
     * the undo check.
     */
    public float undoX = 0;
    public final Callback callback;

    public SwipeHandler(TaggedRecyclerView recyclerView, Callback callback) {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ConversationsItemTouchHelperCallback(recyclerView.getContext(), this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        this.callback = callback;
        recyclerView.addOnItemTouchListener(this);
        pendingDeletions = new HashMap<>();
    }


    @Override
    public boolean isSwiped(RecyclerView.ViewHolder holder) {
        return holder instanceof ConversationViewHolder && pendingDeletions.containsKey(holder);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Find the touched child; a swiped child sits a full width to either side of the touch.
        View touchedChild = recyclerView.findChildViewUnder(event.getX() + recyclerView.getWidth(), event.getY());
        // A child found one width to the right is a row swiped toward the end; failing that, look
        // one width to the left for a row swiped toward the start.
        if (touchedChild == null) {
            touchedChild = recyclerView.findChildViewUnder(event.getX() - recyclerView.getWidth(), event.getY());
        }
        if (touchedChild != null) {
            // Only ACTION_DOWN counts, so a single press triggers undo while moves and releases
            // pass through.
            boolean isClick = event.getAction() == MotionEvent.ACTION_DOWN;
            boolean isUndo = event.getX() >= undoX;
            if (isClick && isUndo) {
                View itemView = recyclerView.findContainingItemView(touchedChild);
                if (itemView != null) {
                    RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(itemView);
                    if (holder != null) {
                        if (isSwiped(holder)) {
                            undoSwipe(holder);
                            // Returning true makes RecyclerView send the rest of this gesture to
                            // onTouchEvent here, which ignores it, so the row does not also react.
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder) {
        // A repeated swipe report for a pending holder is ignored, so at most one deletion task is
        // posted per holder.
        if (!isSwiped(holder)) {
            // Runs on the handler's thread after the delay unless undoSwipe removes it first; it
            // deletes through the callback, drops the map entry and lets the holder be recycled
            // again.
            Runnable runnable = () -> {
                // The cast holds because getMovementFlags enables swiping only for
                // ConversationViewHolder rows.
                ConversationViewHolder deletedViewHolder = (ConversationViewHolder) holder;
                if (holder != null) {
                    callback.deleteHolderConversation(deletedViewHolder);
                    pendingDeletions.remove(deletedViewHolder);
                    deletedViewHolder.setIsRecyclable(true);
                }
            };
            pendingDeletions.put((ConversationViewHolder) holder, runnable);
            // Keep the holder bound to this conversation until it is deleted or undone.
            holder.setIsRecyclable(false);
            // The delay is in milliseconds, so the undo window lasts two seconds from the swipe.
            handler.postDelayed(runnable, 2000);
        }
    }

    @Override
    public void setUndoX(float x) {
        this.undoX = x;
    }

    @Override
    public void undoSwipe(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ConversationViewHolder) {
            // A null task means the holder is not pending, either already deleted or never swiped;
            // the rebind below still runs.
            Runnable runnable = pendingDeletions.get(viewHolder);
            if (runnable != null) {
                // removeCallbacks matches the exact Runnable instance, which is why the map keeps
                // it.
                handler.removeCallbacks(runnable);
                pendingDeletions.remove(viewHolder);
                viewHolder.setIsRecyclable(true);
            }
            // Rebind the item so it is shown again in its normal state
            int itemPosition = viewHolder.getAdapterPosition();
            callback.onRebind(itemPosition);
        }
    }

    /**
     * Implemented by the list owner to perform the actual deletion and to rebind a row after undo.
     */
    public interface Callback {
        void deleteHolderConversation(ConversationViewHolder deletedViewHolder);

        void onRebind(int position);
    }
}
