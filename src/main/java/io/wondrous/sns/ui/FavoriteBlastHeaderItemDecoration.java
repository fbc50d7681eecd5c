/*
 * Supplies a header layout, its height and a callback to the HeaderItemDecoration base class, and
 * turns taps on that header into a click callback. The constructor passes the height from a
 * dimension resource, the layout and view ids and the listener to the base class, then registers a
 * touch listener on the same RecyclerView. On each ACTION_DOWN that listener compares the touch
 * point with the header view's visible rectangle and, on a hit, calls onFavoriteBlastClicked and
 * consumes the gesture.
 */
package io.wondrous.sns.ui;

import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.HeaderItemDecoration;

import io.wondrous.sns.core.R;

/**
 * Header item decoration that reports clicks on the favorite blast header.
 */
public class FavoriteBlastHeaderItemDecoration extends HeaderItemDecoration {

    /**
     * Adds the click callback on top of the base class's HeaderCallback, so one object serves both
     * roles in the constructor.
     */
    public interface FavoriteBlastListener extends HeaderCallback {

        void onFavoriteBlastClicked();
    }

    public FavoriteBlastListener mListener;

    public FavoriteBlastHeaderItemDecoration(@NonNull FavoriteBlastListener listener, RecyclerView recyclerView) {
        super(
                recyclerView.getResources().getDimensionPixelSize(R.dimen.sns_follower_blast_header_height),
                false,
                listener,
                R.layout.sns_favorite_blast_header,
                R.id.snsFavoriteBlastHeader
        );
        mListener = listener;

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Check if the header is being touched
                    Rect rect = new Rect();
                    // headerView comes from the base class, so this check relies on the base class
                    // having set it up before the first touch.
                    headerView.getGlobalVisibleRect(rect);
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        mListener.onFavoriteBlastClicked();
                        // Returning true intercepts the gesture, so the rest of its events go to
                        // the no-op onTouchEvent below instead of the list items.
                        return true;
                    }
                }
                // Other actions and touches outside the header pass through untouched, so list
                // scrolling and item clicks keep working.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // no op
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // no op
            }
        });
    }

}
