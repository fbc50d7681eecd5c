package touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.browse.grid.BrowsePlaceHolderView;

import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.ViewersHeaderDecoration;

/**
 * Touch handling that sits in front of a list's rows. 0: the browse placeholder grid takes every
 * touch, so its blank cells can't be tapped. 1: while the viewers list's sticky header shows its
 * selection controls, a tap on the select button starts the selection and one on cancel ends it;
 * such taps don't reach the rows drawn under the header.
 */
public final class ItemTouchInterceptor implements RecyclerView.OnItemTouchListener {
    public final Object target;
    public final int type;

    public ItemTouchInterceptor(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        switch (type) {
            case 0:
                return target instanceof BrowsePlaceHolderView;
            default: {
                ViewersHeaderDecoration decoration = (ViewersHeaderDecoration) target;
                if (!decoration.stickyActive || decoration.selectButton == null) {
                    return false;
                }
                int x = (int) event.getX();
                int y = (int) (event.getY() - decoration.getHeaderTranslationY());
                boolean onSelect = hits(decoration.selectButton, x, y);
                boolean onCancel = hits(decoration.cancelLabel, x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (onSelect) {
                        decoration.inSelectionMode = true;
                        recyclerView.invalidate();
                    } else if (onCancel) {
                        decoration.inSelectionMode = false;
                        ((BroadcastFansFragment) decoration.adapter).clearSelection();
                        recyclerView.invalidate();
                    }
                }
                return onSelect || onCancel;
            }
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        // Intercepted touches end here: they are taken, not passed on to the rows.
        onInterceptTouchEvent(recyclerView, event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Interception depends only on where the touch lands, not on the children's requests.
    }

    private static boolean hits(View view, int x, int y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        return bounds.contains(x, y);
    }
}
