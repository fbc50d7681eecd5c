/*
 * Shows queued animations in a separate sub-panel window over an activity, so they draw above its
 * content without taking touches or focus. The base constructor calls onContextAttached, which
 * fetches the WindowManager before this constructor builds the window and content layout params.
 * windowManager has no initializer, so that earlier assignment survives. Each attachView wraps the
 * animation view in a new FrameLayout added as its own window. removeView takes that window out
 * again and drops the layout.
 */
package io.wondrous.sns.ui.views.lottie;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

public final class WindowAnimationDisplay extends AnimationDisplay {

    public final WindowManager.LayoutParams windowParams;
    public final FrameLayout.LayoutParams contentParams;

    public WindowManager windowManager;
    public FrameLayout frameLayout;

    @Inject
    public WindowAnimationDisplay(@NonNull FragmentActivity activity) {
        super(activity);
        final int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        final int contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        contentParams = new FrameLayout.LayoutParams(contentWidth, contentHeight);
        final int windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        final int windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and focus reach the activity
        // underneath, FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, and
        // TRANSLUCENT keeps transparent animation pixels see-through.
        windowParams = new WindowManager.LayoutParams(windowWidth, windowHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                PixelFormat.TRANSLUCENT);
        windowParams.setTitle("WindowAnimationsDisplay " + Integer.toHexString(hashCode()));
    }


    @Override
    public final void ensureViewCreated() {
        super.ensureViewCreated();

        if (windowManager == null) {
            throw new IllegalStateException("Calling method before WindowManager has been created");
        }
    }

    @Override
    public final void onContextAttached(@NonNull Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public final void attachView(@NonNull SnsAnimationView view) {
        frameLayout = new FrameLayout(view.getContext());
        frameLayout.addView(view, contentParams);

        // frameLayout is replaced on every attach; the base class only attaches when the view is
        // not already attached to a window.
        windowManager.addView(frameLayout, windowParams);
    }

    @Override
    public final void detachView() {
        // Let it be GC'd
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        frameLayout = null;
        windowManager = null;
        windowParams.token = null;
    }

    @Override
    public final void removeView(SnsAnimationView view) {
        // Only remove the view if we are currently attached to the window
        if (windowManager != null) {
            // The window is removed only if the wrapper is actually attached, so calling cancelAll
            // twice does not ask the WindowManager to remove a window it no longer has.
            if (frameLayout != null && ViewCompat.isAttachedToWindow(frameLayout)) {
                windowManager.removeView(frameLayout);
                frameLayout.removeAllViews();
            }
            windowParams.token = null;
        }
        this.frameLayout = null;
    }

    @Override
    public final void onClipRectChanged(Rect rect) {
        // Example: rect (10, 20, 110, 220) gives width 100, height 200, leftMargin 10 and
        // topMargin 20; an empty rect makes the content fill the window again.
        contentParams.width = rect.isEmpty() ? WindowManager.LayoutParams.MATCH_PARENT : rect.width();
        contentParams.height = rect.isEmpty() ? WindowManager.LayoutParams.MATCH_PARENT : rect.height();
        contentParams.leftMargin = rect.left;
        contentParams.topMargin = rect.top;
        if (frameLayout != null) {
            // Child 0 is the animation view added in attachView; with no frame the params are kept
            // and applied at the next attach.
            frameLayout.getChildAt(0).setLayoutParams(contentParams);
        }
    }
}
