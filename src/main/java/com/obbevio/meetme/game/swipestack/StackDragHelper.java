/*
 * Drives the finger drag of the top card in a StackView through a ViewDragHelper. Only the current
 * top Item's view can be captured; while it moves it is tilted by its horizontal offset and the
 * listener hears each change of swipe direction. On release the card settles back to the reference
 * position or, if the direction is allowed, stackView.swipe is called and the card is thrown off
 * screen along the fling's slope. When the helper goes idle again, a quick short drag is reported
 * as a click.
 */
package com.obbevio.meetme.game.swipestack;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.meetme.game.swipestack.StackViewListener.SwipeDirection;
import com.obbevio.meetme.game.swipestack.base.Item;
import com.obbevio.meetme.game.swipestack.base.Transform;
import com.obbevio.util.TaggedUtility;

public class StackDragHelper {

    public final ViewDragHelper dragHelper;
    public final StackView stackView;
    public DragListener dragListener;
    /**
     * Last state seen by onViewDragStateChanged, compared with each new state to catch the return
     * to idle after dragging or settling.
     */
    public int dragState;
    public PointF touchPoint;
    /**
     * Direction last sent to the listener, so onDirectionChanged fires only when the direction
     * differs.
     */
    public SwipeDirection lastDirection;

    public StackDragHelper(StackView stackView) {
        this.stackView = stackView;
        this.dragHelper = ViewDragHelper.create(stackView, 1f, new ViewDragHelperCallback());

        dragState = ViewDragHelper.STATE_IDLE;
        // No-op listener by default, so callbacks can call dragListener without a null check until
        // a real one is set.
        dragListener = new StubListener();
    }

    public static class StubListener implements DragListener {
        @Override
        public void onDirectionChanged(Item item, SwipeDirection direction) {

        }

        @Override
        public void onClick(Item item, PointF touchPoint) {

        }
    }

    public interface DragListener {
        void onDirectionChanged(Item item, SwipeDirection swipeDirection);
        void onClick(Item item, PointF touchPoint);
    }

    public class ViewDragHelperCallback extends ViewDragHelper.Callback {

        /**
         * Made anew on each capture; the later callbacks read its item and start values, so they
         * rely on a capture having happened first.
         */
        public StackItemTracker tracker;

        /**
         * Sum of horizontal and vertical pixel distance from the tracker's start to the release
         * point, set in onViewReleased and read once the drag goes idle.
         */
        private int releaseDistance;

        /**
         * Caps left at the stack width plus the child width, then raises it to at least left minus
         * the child width; stack 1000, child 400 and left 1500 give 1400.
         */
        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int stackRight = stackView.getWidth() + child.getMeasuredWidth();
            int leftBound = left;
            leftBound = Math.min(leftBound, stackRight);
            leftBound = Math.max(leftBound, (left - child.getMeasuredWidth()));
            return leftBound;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int pointerId) {
            // 8dp in pixels is the threshold handed to the new tracker.
            int threshold = TaggedUtility.dpToPx(capturedChild.getContext(), 8);
            tracker = new StackItemTracker(stackView.getItem(), threshold);
            tracker.item.setOperation(Transform.Operation.DRAG);

            Transform transform = tracker.item.getTransform();
            if (transform != null) {
                transform.setState(Transform.State.STARTED);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (dragState == state) {
                return;
            }

            // Only the change from dragging or settling to idle ends a gesture; other changes just
            // record the new state below.
            if (state == ViewDragHelper.STATE_IDLE && (dragState == ViewDragHelper.STATE_DRAGGING
                    || dragState == ViewDragHelper.STATE_SETTLING)) {
                final Item activeItem = tracker.item;

                Transform transform = activeItem.getTransform();
                if (transform != null) {
                    transform.setState(Transform.State.FINISHED);
                }

                stackView.onDragFinished();

                // A short drag that barely moved the card counts as a click
                boolean isClick = false;
                // A click needs a release within the tracker's maxClickDuration of its start time
                // and a total movement under its touchSlop.
                if (System.currentTimeMillis() - tracker.startTime <= StackItemTracker.maxClickDuration) {
                    isClick = releaseDistance < tracker.touchSlop;
                }

                if (isClick) {
                    // Posted to the view's handler so the listener runs after this ViewDragHelper
                    // callback returns.
                    stackView.handler.post(() -> dragListener.onClick(activeItem, touchPoint));
                }
            }

            dragState = state;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            Item item = tracker.item;

            StackLayout stackLayout = stackView.getStackLayout();
            View view = item.view;
            int actual = view.getLeft();
            // Used both as the angle the card bounds are rotated by and as the tilt scale.
            int expected = 25;

            int leftBound = stackLayout.stackView.getReferenceChildLeft();
            RectF bounds = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            Matrix matrix = new Matrix();
            matrix.setRotate(expected);
            matrix.mapRect(bounds);

            // rightBound is the reference left plus the width of the card bounds rotated by 25
            // degrees, and the tilt is the offset over it times 25: reference left 50, rotated
            // width 600 and left 375 give 325 / 650 * 25 = 12.5 degrees; left of the reference the
            // tilt is negative.
            int rightBound = leftBound + (int) bounds.width();
            float rotation = (float) (actual - leftBound) / rightBound * expected;

            view.setRotation(rotation);

            SwipeDirection direction = stackView.getSwipeDirection(item);

            // Notify the listener when the swipe direction changes
            if (direction != lastDirection) {
                lastDirection = direction;

                stackView.handler.post(() -> dragListener.onDirectionChanged(item, direction));
            }

        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // No vertical limit, so the card follows the finger up and down.
            return top;
        }

        @Override
        public void e(int edge, int pointerId) {

        }

        @Override
        public void g(int edgeFlags, int pointerId) {
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xVel, float yVel) {

            Item item = tracker.item;

            // Set default value for settling
            int finalTop = stackView.getReferenceChildTop();
            int finalLeft = stackView.getReferenceChildLeft();
            int actual = releasedChild.getLeft();
            releaseDistance = Math.abs(tracker.startLeft - actual)
                    + Math.abs(tracker.startTop - releasedChild.getTop());

            Transform transform = item.getTransform();
            if (transform != null) {
                transform.setState(Transform.State.FINISHED);
            }
            // The drag transform is finished and cleared before SNAP or a swipe is chosen for the
            // settle.
            item.clearTransform();

            SwipeDirection sd = stackView.getSwipeDirection(item);
            boolean canSwipe = stackView.canSwipe(sd);

            // A direction the stack refuses is handled as no swipe.
            if (sd == SwipeDirection.NONE || !canSwipe) {
                item.setOperation(Transform.Operation.SNAP);
            } else {

                if (sd == SwipeDirection.LEFT) {
                    // 100 pixels past the edge so the card ends fully off screen.
                    finalLeft = -releasedChild.getMeasuredWidth() - 100;

                } else if (sd == SwipeDirection.RIGHT) {
                    finalLeft = stackView.getMeasuredWidth() + 100;

                }

                double actualOffset = Math.abs(actual - finalLeft);
                // Equals |yVel| / |xVel|, the fling's slope; offset keeps that slope over the
                // remaining horizontal distance: distance 500, yVel 200 and xVel 1000 give 0.2 and
                // 100 pixels added to top for a downward fling.
                double y = Math.tan(Math.atan(Math.abs(yVel) / Math.abs(xVel)));

                // Zero horizontal velocity gives no vertical offset instead of using a ratio from
                // a division by zero.
                int offset = xVel == 0f ? 0 : (int) (actualOffset * y);

                finalTop = releasedChild.getTop();
                if (yVel > 0f) {
                    finalTop = finalTop + offset;
                } else {
                    finalTop = finalTop - offset;
                }

                stackView.swipe(sd, false, false);
            }

            dragHelper.settleCapturedViewAt(finalLeft, finalTop);
            stackView.invalidate();
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            Item item = stackView.getItem();

            // An absent top item means an empty stack: the touch is logged to Crashlytics and
            // capture is refused.
            if (item == null) {
                String message = String.format("Meetme drag started when dataset is empty: %s", child.toString());
                FirebaseCrashlytics.getInstance().log(message);

                return false;
            }

            View referenceView = item.view;
            // Only the top item's own view may be dragged, and only when canSwipe(NONE) allows it.
            if (referenceView != null && child == referenceView) {
                return stackView.canSwipe(SwipeDirection.NONE);
            }
            return false;
        }
    }
}
