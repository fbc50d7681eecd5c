package io.wondrous.sns.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.HeaderItemDecoration;

import io.wondrous.sns.core.R;

/**
 * A modified version of {@link com.meetme.util.android.HeaderItemDecoration} which has a special
 * header for viewer rows in the BroadcastEnd screen. The special header has customized "select" and
 * "cancel" buttons.
 */
public class BroadcasterEndHeaderItemDecoration extends HeaderItemDecoration {

    // Whether the selectable headers are shown.
    public boolean selectableHeaderShown = false;

    // Whether selection mode is on.
    public boolean selectionMode = false;

    // "Select viewers" button.
    public View selectViewersButton;

    // "Select all" button text
    public TextView selectAllLabel;

    // "Cancel" button text
    public View cancelLabel;

    /**
     * Kept as the subtype so the select, cancel and select-all callbacks can be called; the
     * superclass receives the same object.
     */
    public final BroadcasterEndHeaderCallback endHeaderCallback;

    public BroadcasterEndHeaderItemDecoration(int headerHeight, boolean isUpdatingHeaders,
                                              @NonNull BroadcasterEndHeaderCallback callback,
                                              RecyclerView recyclerView) {
        super(headerHeight, isUpdatingHeaders, callback, R.layout.sns_viewers_header_broadcaster_end,
                R.id.sns_header_title);
        this.endHeaderCallback = callback;
        // Headers drawn by an item decoration are painted on the canvas and get no clicks of their
        // own, so touches are hit-tested here against the button bounds.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Without a selectable header on screen, every touch goes to the list as usual.
                if (!selectableHeaderShown) {
                    return false;
                }
                // The buttons stay null until drawHeader first meets a selectable header. Only
                // ACTION_DOWN is checked, and returning true takes the gesture away from the row
                // underneath.
                if (selectViewersButton != null && e.getAction() == MotionEvent.ACTION_DOWN) {
                    Rect touchLocation = new Rect();
                    if (selectionMode) {
                        // In selection mode Cancel is tested before Select all, so a touch inside
                        // both counts as Cancel.
                        cancelLabel.getGlobalVisibleRect(touchLocation);
                        if (touchLocation.contains((int)e.getX(), (int)e.getY())) {
                            endHeaderCallback.onClickedCancel();
                            return true;
                        }
                        selectAllLabel.getHitRect(touchLocation);
                        if (touchLocation.contains((int)e.getX(), (int)e.getY())) {
                            endHeaderCallback.onClickedSelectAll();
                            return true;
                        }
                    } else {
                        // Outside selection mode only the "Select viewers" button reacts.
                        selectViewersButton.getHitRect(touchLocation);
                        if (touchLocation.contains((int)e.getX(), (int)e.getY())) {
                            endHeaderCallback.onClickedSelectFans();
                            return true;
                        }
                    }
                }
                // Touches that miss every button are left to the list.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void drawHeader(Canvas canvas, View firstItem, View header) {
        // Asks the callback about the adapter position of the first visible item; the callback
        // must also accept -1 (RecyclerView.NO_POSITION) for a child without a position.
        boolean isSelectableHeaderPosition = endHeaderCallback
                .isSelectableFansHeader(((RecyclerView) firstItem.getParent())
                        .getChildAdapterPosition(firstItem));

        // The buttons are looked up once, the first time a selectable header is drawn; until then
        // a plain header draws with no lookups.
        if (selectViewersButton == null) {
            // Initialize the buttons
            if (isSelectableHeaderPosition) {
                selectAllLabel = (TextView)headerView.findViewById(R.id.sns_lbl_select_all);
                cancelLabel = headerView.findViewById(R.id.sns_lbl_cancel);
                selectViewersButton = headerView.findViewById(R.id.sns_btn_select_viewers);
                selectViewersButton.setVisibility(View.VISIBLE);
            }
        } else {
            // From then on Select all and Cancel show only in selection mode, and Select viewers
            // only outside it; all three hide for other headers.
            selectAllLabel.setVisibility(isSelectableHeaderPosition && selectionMode ? View.VISIBLE : View.GONE);
            cancelLabel.setVisibility(isSelectableHeaderPosition && selectionMode ? View.VISIBLE : View.GONE);
            selectViewersButton.setVisibility(
                    isSelectableHeaderPosition && !selectionMode ? View.VISIBLE : View.GONE);
        }

        // The flag is cleared only once the first item reaches the header. With a 48 px header, a
        // first item at top 60 keeps it set and one at top 40 clears it.
        if (isSelectableHeaderPosition) {
            selectableHeaderShown = true;
        } else if (firstItem.getTop() <= header.getHeight()) {
            selectableHeaderShown = false;
        }

        // Visibilities are set before the superclass draws, so the drawn header matches the
        // current mode.
        super.drawHeader(canvas, firstItem, header);
    }

    public interface BroadcasterEndHeaderCallback extends HeaderCallback {
        /**
         * Notify that the user clicked the "Select viewers" button.
         */
        void onClickedSelectFans();

        /**
         * Notify that the user clicked cancel while in selection mode.
         */
        void onClickedCancel();

        /**
         * Notify that the user clicked on "Select all" while in selection mode.
         */
        void onClickedSelectAll();

        /**
         * Whether the header at the given position is the selectable fans header, which shows the
         * selection buttons.
         */
        boolean isSelectableFansHeader(int position);


    }

}
