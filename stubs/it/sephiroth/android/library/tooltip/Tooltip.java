// Stand-in for it.sephiroth.android.library.targettooltip:target-tooltip-library's Tooltip (not
// served by Maven Central): a view that shows the builder's text in a bubble beside its anchor view
// (or point), in the builder's gravity, closes on the close policy's touches or after the show
// duration, and reports shown, hidden, closed and failed to the builder's callback. Arrow, overlay
// and animations are not drawn.
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface Callback {
        void onTooltipClose(TooltipView tooltip, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView tooltip);

        void onTooltipShown(TooltipView tooltip);

        void onTooltipHidden(TooltipView tooltip);
    }

    public interface TooltipView {
        int getTooltipId();

        void show();

        void hide();

        void remove();

        boolean isShown();

        void setText(CharSequence text);

        void offsetTo(int x, int y);
    }

    public static final class ClosePolicy {
        static final int NONE = 0;
        static final int TOUCH_INSIDE = 1 << 1;
        static final int CONSUME_INSIDE = 1 << 2;
        static final int TOUCH_OUTSIDE = 1 << 3;
        static final int CONSUME_OUTSIDE = 1 << 4;

        public static final ClosePolicy TOUCH_NONE = new ClosePolicy(NONE);
        public static final ClosePolicy TOUCH_INSIDE_CONSUME = new ClosePolicy(TOUCH_INSIDE | CONSUME_INSIDE);
        public static final ClosePolicy TOUCH_INSIDE_NO_CONSUME = new ClosePolicy(TOUCH_INSIDE);
        public static final ClosePolicy TOUCH_OUTSIDE_CONSUME = new ClosePolicy(TOUCH_OUTSIDE | CONSUME_OUTSIDE);
        public static final ClosePolicy TOUCH_OUTSIDE_NO_CONSUME = new ClosePolicy(TOUCH_OUTSIDE);
        public static final ClosePolicy TOUCH_ANYWHERE_NO_CONSUME = new ClosePolicy(TOUCH_INSIDE | TOUCH_OUTSIDE);
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME =
                new ClosePolicy(TOUCH_INSIDE | CONSUME_INSIDE | TOUCH_OUTSIDE | CONSUME_OUTSIDE);

        private int policy;

        public ClosePolicy() {
            this(NONE);
        }

        ClosePolicy(int policy) {
            this.policy = policy;
        }

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            policy = close ? policy | TOUCH_INSIDE : policy & ~TOUCH_INSIDE;
            policy = consume ? policy | CONSUME_INSIDE : policy & ~CONSUME_INSIDE;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            policy = close ? policy | TOUCH_OUTSIDE : policy & ~TOUCH_OUTSIDE;
            policy = consume ? policy | CONSUME_OUTSIDE : policy & ~CONSUME_OUTSIDE;
            return this;
        }

        public int build() {
            return policy;
        }
    }

    /**
     * This class is empty here. The library's AnimationBuilder sets the floating animation's
     * radius, direction and duration, and this stub runs none of them.
     */
    public static final class AnimationBuilder {
    }

    public static final class Builder {
        final int id;
        CharSequence text;
        View view;
        Gravity gravity = Gravity.BOTTOM;
        Point point;
        int closePolicy = ClosePolicy.NONE;
        long showDuration;
        long showDelay;
        long activateDelay;
        int defStyleRes;
        int customLayoutId;
        boolean replaceBackground;
        boolean overlay = true;
        boolean showArrow = true;
        AnimationBuilder floatingAnimation;
        Callback callback;
        boolean completed;

        public Builder() {
            this(0);
        }

        public Builder(int id) {
            this.id = id;
        }

        private void throwIfCompleted() {
            if (completed) {
                throw new IllegalStateException("Builder cannot be modified");
            }
        }

        public Builder withStyleId(int styleId) {
            throwIfCompleted();
            defStyleRes = styleId;
            return this;
        }

        public Builder text(CharSequence text) {
            throwIfCompleted();
            this.text = text;
            return this;
        }

        public Builder text(Resources res, int resId) {
            return text(res.getString(resId));
        }

        public Builder anchor(View view, Gravity gravity) {
            throwIfCompleted();
            this.point = null;
            this.view = view;
            this.gravity = gravity;
            return this;
        }

        public Builder anchor(Point point, Gravity gravity) {
            throwIfCompleted();
            this.view = null;
            this.point = new Point(point);
            this.gravity = gravity;
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            throwIfCompleted();
            this.overlay = overlay;
            return this;
        }

        /** The tooltip shows this layout; the text goes into its {@code android:id/text1}, if it has one. */
        public Builder withCustomView(int layoutId, boolean replaceBackground) {
            throwIfCompleted();
            this.customLayoutId = layoutId;
            this.replaceBackground = replaceBackground;
            return this;
        }

        public Builder withArrow(boolean show) {
            throwIfCompleted();
            this.showArrow = show;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animationBuilder) {
            throwIfCompleted();
            this.floatingAnimation = animationBuilder;
            return this;
        }

        public Builder showDelay(long ms) {
            throwIfCompleted();
            this.showDelay = ms;
            return this;
        }

        public Builder activateDelay(long ms) {
            throwIfCompleted();
            this.activateDelay = ms;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            throwIfCompleted();
            this.closePolicy = policy.build();
            this.showDuration = milliseconds;
            return this;
        }

        public Builder withCallback(Callback callback) {
            throwIfCompleted();
            this.callback = callback;
            return this;
        }

        public Builder build() {
            throwIfCompleted();
            completed = true;
            return this;
        }
    }

    /** Covers its parent; the bubble inside it is placed beside the anchor. */
    public static class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final TextView textView;
        private final Rect bubbleRect = new Rect();
        private int offsetX;
        private int offsetY;
        private long shownAt;
        private boolean closed;
        private final Runnable hideRunnable = () -> close(false, false);
        private final Runnable showRunnable = this::attach;

        public TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            View custom = builder.customLayoutId != 0
                    ? android.view.LayoutInflater.from(context).inflate(builder.customLayoutId, this, false)
                    : null;
            TextView customText = custom != null ? custom.findViewById(android.R.id.text1) : null;
            // Without a custom layout, the bubble here is a bare TextView, styled only through
            // defStyleRes. The library inflates its own bubble layout, with a background and an
            // arrow.
            textView = customText != null ? customText
                    : builder.defStyleRes != 0
                    ? new TextView(context, null, 0, builder.defStyleRes)
                    : new TextView(context);
            if (builder.text != null) {
                setText(builder.text);
            }
            if (custom != null) {
                addView(custom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            if (customText == null) {
                addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            setClipChildren(false);
        }

        @Override
        public int getTooltipId() {
            return builder.id;
        }

        @Override
        public void setText(CharSequence text) {
            builder.text = text;
            textView.setText(text instanceof String ? Html.fromHtml((String) text) : text);
        }

        @Override
        public void offsetTo(int x, int y) {
            offsetX = x;
            offsetY = y;
            requestLayout();
        }

        @Override
        public void show() {
            closed = false;
            if (getParent() != null) {
                return;
            }
            View anchor = builder.view;
            // Here the show delay applies only to a view anchor, so a tooltip anchored to a point
            // shows at once. The library delays the show whatever the anchor is.
            if (builder.showDelay > 0 && anchor != null) {
                anchor.postDelayed(showRunnable, builder.showDelay);
            } else {
                attach();
            }
        }

        private void attach() {
            ViewGroup root = findRoot();
            if (root == null) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private ViewGroup findRoot() {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity && ((Activity) context).getWindow() != null) {
                View decor = ((Activity) context).getWindow().getDecorView();
                if (decor instanceof ViewGroup) {
                    return (ViewGroup) decor;
                }
            }
            if (builder.view != null && builder.view.getRootView() instanceof ViewGroup) {
                return (ViewGroup) builder.view.getRootView();
            }
            return null;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            shownAt = System.currentTimeMillis();
            if (builder.showDuration > 0) {
                postDelayed(hideRunnable, builder.showDuration);
            }
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(hideRunnable);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int[] own = new int[2];
            getLocationOnScreen(own);
            Rect anchor = new Rect();
            if (builder.view != null) {
                int[] location = new int[2];
                builder.view.getLocationOnScreen(location);
                anchor.set(location[0], location[1], location[0] + builder.view.getWidth(),
                        location[1] + builder.view.getHeight());
            } else if (builder.point != null) {
                anchor.set(builder.point.x, builder.point.y, builder.point.x, builder.point.y);
            }
            anchor.offset(-own[0], -own[1]);
            int width = textView.getMeasuredWidth();
            int height = textView.getMeasuredHeight();
            int x = anchor.centerX() - width / 2;
            int y = anchor.centerY() - height / 2;
            switch (builder.gravity) {
                case TOP:
                    y = anchor.top - height;
                    break;
                case BOTTOM:
                    y = anchor.bottom;
                    break;
                case LEFT:
                    x = anchor.left - width;
                    break;
                case RIGHT:
                    x = anchor.right;
                    break;
                default:
                    break;
            }
            // Here the bubble is kept on screen only by clamping: x is kept within the parent's
            // width, and y is kept at 0 or more. The library tries other gravities when the bubble
            // doesn't fit on the requested side.
            x = Math.max(0, Math.min(x + offsetX, (right - left) - width));
            y = Math.max(0, y + offsetY);
            textView.layout(x, y, x + width, y + height);
            bubbleRect.set(x, y, x + width, y + height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            if (System.currentTimeMillis() - shownAt < builder.activateDelay) {
                return false;
            }
            boolean inside = bubbleRect.contains((int) event.getX(), (int) event.getY());
            int policy = builder.closePolicy;
            if (inside) {
                if ((policy & ClosePolicy.TOUCH_INSIDE) != 0) {
                    close(true, true);
                }
                return (policy & ClosePolicy.CONSUME_INSIDE) != 0;
            }
            if ((policy & ClosePolicy.TOUCH_OUTSIDE) != 0) {
                close(true, false);
            }
            return (policy & ClosePolicy.CONSUME_OUTSIDE) != 0;
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (closed) {
                return;
            }
            closed = true;
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
            }
            hide();
        }

        @Override
        public void hide() {
            // Here hide() removes the view at once. The library fades the tooltip out first and
            // removes it afterward.
            remove();
        }

        @Override
        public void remove() {
            closed = true;
            if (builder.view != null) {
                builder.view.removeCallbacks(showRunnable);
            }
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
                if (builder.callback != null) {
                    builder.callback.onTooltipHidden(this);
                }
            }
        }
    }
}
