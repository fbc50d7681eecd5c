// Stand-in for com.github.douglasjunior:android-simple-tooltip's SimpleTooltip (not served by Maven
// Central): a PopupWindow that shows the given content (or the text) beside its anchor view, in the
// builder's gravity, and closes on dismiss() or, as set, on a touch inside or outside it. The arrow
// is not drawn.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private final PopupWindow popupWindow;
    private final View contentLayout;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        View content = builder.contentView;
        if (content == null) {
            content = new TextView(builder.context);
        }
        if (builder.text != null) {
            View textView = builder.textViewId != 0 ? content.findViewById(builder.textViewId) : content;
            if (textView instanceof TextView) {
                ((TextView) textView).setText(builder.text);
            }
        }
        FrameLayout container = new FrameLayout(builder.context);
        int padding = Math.round(builder.padding);
        container.setPadding(padding, padding, padding, padding);
        if (builder.backgroundColor != 0) {
            container.setBackgroundColor(builder.backgroundColor);
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        container.addView(content);
        contentLayout = container;
        contentLayout.setOnTouchListener((v, event) -> {
            if (builder.dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return false;
        });

        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchInterceptor((v, event) -> {
            if (builder.dismissOnOutsideTouch && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });
        popupWindow.setOnDismissListener(() -> {
            dismissed = true;
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });
    }

    public void show() {
        dismissed = false;
        builder.anchorView.post(() -> {
            if (dismissed || builder.anchorView.getWindowToken() == null) {
                return;
            }
            int[] location = new int[2];
            builder.anchorView.getLocationOnScreen(location);
            contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = contentLayout.getMeasuredWidth();
            int height = contentLayout.getMeasuredHeight();
            int anchorWidth = builder.anchorView.getWidth();
            int anchorHeight = builder.anchorView.getHeight();
            int margin = Math.round(builder.margin);
            int x = location[0] + (anchorWidth - width) / 2;
            int y = location[1] + (anchorHeight - height) / 2;
            switch (builder.gravity) {
                case Gravity.TOP:
                    y = location[1] - height - margin;
                    break;
                case Gravity.BOTTOM:
                    y = location[1] + anchorHeight + margin;
                    break;
                case Gravity.START:
                case Gravity.LEFT:
                    x = location[0] - width - margin;
                    break;
                case Gravity.END:
                case Gravity.RIGHT:
                    x = location[0] + anchorWidth + margin;
                    break;
                default:
                    break;
            }
            popupWindow.showAtLocation(builder.anchorView, Gravity.NO_GRAVITY, x, y);
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        dismissed = true;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private int textViewId;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private int arrowDirection;
        private boolean showArrow = true;
        /**
         * The stub stores this flag but never reads it, so no overlay is drawn. The library draws
         * one behind the tooltip.
         */
        private boolean transparentOverlay = true;
        private int backgroundColor;
        private int arrowColor;
        private float padding;
        /**
         * The stub stores this value but never reads it. It runs no animation, unlike the
         * library's animated tooltip.
         */
        private float animationPadding;
        private float margin;
        private float arrowHeight;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(View contentView, int textViewId) {
            this.contentView = contentView;
            this.textViewId = textViewId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder text(int textResId) {
            this.text = context.getString(textResId);
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder arrowDirection(int arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder animationPadding(float animationPadding) {
            this.animationPadding = animationPadding;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Here build() does no checks, so a missing anchor view fails only later, in show(). The
         * library's build() throws IllegalArgumentException when the context or the anchor view is
         * missing.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
