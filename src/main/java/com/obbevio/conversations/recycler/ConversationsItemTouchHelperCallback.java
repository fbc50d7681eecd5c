/*
 * Drives swipe gestures on the conversation list. Swiping is offered only for conversation rows
 * that the SwipeCallback does not report as already swiped, and a finished swipe is handed to that
 * callback. While a row is drawn, the undo layout is painted as a bitmap over the row's bounds.
 * That layout is measured, laid out and rendered once, on the first draw, at that row's size, and
 * the bitmap is reused afterwards. After each draw the undo button's x offset is passed to the
 * callback so touches can be matched against it.
 */
package com.obbevio.conversations.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;

public class ConversationsItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives swipe results and answers whether a holder is already swiped; every callback method
     * dereferences it, so it must be non-null before any gesture.
     */
    public SwipeCallback swipeCallback;
    public final View undoView;
    /**
     * Rendering of undoView at the size of the first row drawn; it is never cleared here, so rows
     * of a different size get it scaled into their bounds by the src/dest rectangles.
     */
    public Bitmap cachedBitmap = null;

    public ConversationsItemTouchHelperCallback(Context context,
                                                SwipeCallback callback) {
        this.swipeCallback = callback;
        undoView = ViewUtils.inflateView(context, R.layout.conversation_item_undo);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int swipeFlags;
        // Only conversation items that are not already swiped may be swiped, in both directions.
        if (!swipeCallback.isSwiped(viewHolder) && viewHolder instanceof ConversationViewHolder) {
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        } else {
            swipeFlags = 0;
        }
        // Swipe flags for the swipe and the idle state, no drag flags
        int movementFlags = (swipeFlags << 8 | swipeFlags);
        return movementFlags;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // No drag flags are given, so rows never move.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        swipeCallback.onSwiped(viewHolder);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            RecyclerView.ViewHolder holder,
                            float dX, float dY,
                            int actionState,
                            boolean isCurrentlyActive) {
        // A holder with no adapter position (-1) is skipped entirely, including the super call, so
        // its swipe offset is not applied on this frame.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        View itemView = holder.itemView;
        if (cachedBitmap == null) {
            int width = itemView.getMeasuredWidth();
            int height = itemView.getMeasuredHeight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            // The undo layout is never attached to a window, so it must be measured and laid out
            // by hand with exact specs before it can draw into the bitmap.
            undoView.measure(widthSpec, heightSpec);
            Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(canvasBitmap);
            undoView.layout(0, 0, width, height);
            undoView.draw(bitmapCanvas);
            cachedBitmap = canvasBitmap;
        }
        Rect src = new Rect(0,
                0,
                cachedBitmap.getWidth(),
                cachedBitmap.getHeight());
        Rect dest = new Rect(itemView.getLeft(),
                itemView.getTop(),
                itemView.getRight(),
                itemView.getBottom());
        // super.onChildDraw then shifts the row by dX, so the undo layout shows in the space the
        // sliding row uncovers.
        c.drawBitmap(cachedBitmap, src, dest, null);
        View undoButtonView = undoView.findViewById(R.id.conversation_item_undo);
        // getX is relative to undoView, which is laid out at left 0, so this is an offset from the
        // row's left edge that SwipeHandler compares with touch x.
        float undoX = undoButtonView.getX();
        swipeCallback.setUndoX(undoX);
        super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
    }

}
