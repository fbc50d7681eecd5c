/*
 * Draws one drawable resource over a parent ViewGroup, placed by gravity inside an anchor view's
 * rectangle mapped into parent coordinates. The result is widened by the drawable's padding and
 * shifted by fixed offsets. The drawable loads lazily on first draw, and updateBounds recomputes
 * its position afterwards. EMPTY is a shared instance that draws nothing and ignores anchors; the
 * animation hooks do nothing here and exist for subclasses to override.
 */
package com.obbevio.view.user;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.obbevio.R;

public class IconAppearance {
    @DrawableRes
    public final int drawableResId;
    public final int gravity;
    public final int offsetX;
    public final int offsetY;

    public Rect mAnchorBounds = new Rect();
    public Rect mBounds = new Rect();
    public Rect mDrawablePadding = new Rect();

    public ViewGroup mParentView;
    public View mAnchorView;
    public Drawable mDrawable;

    public IconAppearance(ViewGroup parent, @DrawableRes int drawableResId, int gravity,
                          int offsetX, int offsetY) {
        this.mParentView = parent;
        this.drawableResId = drawableResId;
        this.gravity = gravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Emptiness is identity with this instance, so another appearance using the same transparent
     * drawable is still drawn.
     */
    public static final IconAppearance EMPTY
            = new IconAppearance(null, R.drawable.transparent, 0, 0, 0);

    public void draw(View view, Canvas canvas) {
        if (isEmpty()) return;
        // Bounds are computed here, after loading, because updateDrawableBounds returns early
        // while mDrawable is null; without an anchor, mBounds stays an empty rect and the drawable
        // gets zero-size bounds.
        if (mDrawable == null) {
            mDrawable = loadDrawable(view);
            updateBounds();
            mDrawable.setBounds(mBounds);
        }
        mDrawable.draw(canvas);
    }

    public void clear() {
        if (mDrawable != null) {
            mDrawable.setCallback(null);
        }
    }

    public Drawable loadDrawable(View view) {
        Drawable drawable = ResourcesCompat.getDrawable(
                view.getResources(), drawableResId, view.getContext().getTheme());
        // The view becomes the drawable's callback so the drawable's invalidations redraw that
        // view; clear detaches it.
        drawable.setCallback(view);
        return drawable;
    }

    public void startAnimation() {
    }

    public void stopAnimation() {
    }

    /**
     * EMPTY is shared, so it never stores an anchor view.
     */
    public void setAnchorView(View view) {
        if (isEmpty()) return;
        mAnchorView = view;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public void updateBounds() {
        if (!isEmpty() && mAnchorView != null && mParentView != null) {
            mAnchorView.getDrawingRect(mAnchorBounds);
            mParentView.offsetDescendantRectToMyCoords(mAnchorView, mAnchorBounds);
            updateDrawableBounds();
        }
    }

    private void updateDrawableBounds() {
        if (mDrawable == null) {
            return;
        }
        // Example with no padding: RIGHT|TOP gravity, a 20x20 drawable and anchor bounds
        // (0,0,100,100) give (80,0,100,20); offsets 4 and -2 then give (84,-2,104,18).
        Gravity.apply(gravity,
                mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(),
                mAnchorBounds, mBounds);
        if (mDrawable.getPadding(mDrawablePadding)) {
            mBounds.left -= mDrawablePadding.left;
            mBounds.top -= mDrawablePadding.top;
            mBounds.right += mDrawablePadding.right;
            mBounds.bottom += mDrawablePadding.bottom;
        }
        mBounds.offset(offsetX, offsetY);
        mDrawable.setBounds(mBounds);
    }
}
