/*
 * Shows animations in a separate sub-panel window over a FragmentActivity. The window is not
 * focusable and not touchable, so input passes to the activity below. The base constructor calls
 * onContextAttached to obtain the WindowManager, after which this constructor builds the window
 * parameters. Each addAnimationView wraps the animation view in a new FrameLayout and adds that
 * frame as the window. removeAnimationView takes the frame down, and releaseContainer drops every
 * window reference on destroy. updateMargins positions the animation view within the frame using
 * one shared layout-params object.
 */
package io.wondrous.sns.ui.views.lottie;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

/**
 * {@link AnimationsDisplayManager} that will show animations on a Window.
 */
public class WindowAnimationsDisplayManager extends AnimationsDisplayManager {

    /**
     * Non-null only from addAnimationView until removeAnimationView or releaseContainer.
     */
    @Nullable
    public FrameLayout frameLayout;

    /**
     * Reused for every new frame, so sizes set by updateMargins before an add still apply when the
     * view is next attached.
     */
    public final FrameLayout.LayoutParams contentParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public WindowManager.LayoutParams windowParams;

    public WindowManager windowManager;

    @Inject
    public WindowAnimationsDisplayManager(FragmentActivity context) {
        super(context);

        windowParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // The title carries this instance's hash in hex, which tells windows from different
        // managers apart.
        windowParams.setTitle(new StringBuilder("WindowAnimationsDisplay ")
                .append(Integer.toHexString(this.hashCode())).toString());
    }

    @Override
    public void onContextAttached(Context context) {
        // Called from the base constructor before this class's field initializers run;
        // windowManager has no initializer, so this value survives.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void checkViewCreated() {
        super.checkViewCreated();
        // Window playback also needs the WindowManager; it is null again after releaseContainer.
        if (windowManager == null) {
            throw new IllegalStateException("Calling method before WindowManager has been created");
        }
    }

    @Override
    public void addAnimationView(@NonNull SnsAnimationView animationView) throws WindowManager.BadTokenException {
        frameLayout = new FrameLayout(animationView.getContext());
        frameLayout.addView(animationView, contentParams);
        windowManager.addView(frameLayout, windowParams);
    }

    @Override
    public void releaseContainer() {
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        frameLayout = null;
        windowManager = null;
        windowParams.token = null;
    }

    @Override
    public void removeAnimationView(@NonNull SnsAnimationView animationView) throws IllegalArgumentException {
        if (windowManager != null) {
            // removeView is only called on a frame that is attached, and the frame's children are
            // cleared afterwards so the animation view can be added to a new frame on the next
            // play.
            if (this.frameLayout != null && ViewCompat.isAttachedToWindow(this.frameLayout)) {
                windowManager.removeView(this.frameLayout);
                this.frameLayout.removeAllViews();
            }
            windowParams.token = null;
        }
        this.frameLayout = null;
    }

    @Override
    public void updateMargins(Rect contentArea) {
        // An empty rectangle means full size. For example, Rect(0, 100, 720, 1380) gives width
        // 720, height 1280, left margin 0 and top margin 100, while an empty Rect(0, 0, 0, 0)
        // gives MATCH_PARENT for both with zero margins.
        contentParams.width = contentArea.isEmpty() ? FrameLayout.LayoutParams.MATCH_PARENT : contentArea.width();
        contentParams.height = contentArea.isEmpty() ? FrameLayout.LayoutParams.MATCH_PARENT : contentArea.height();
        contentParams.leftMargin = contentArea.left;
        contentParams.topMargin = contentArea.top;
        if (frameLayout != null) {
            // Child 0 is the animation view, because addAnimationView puts exactly one child in
            // each frame.
            frameLayout.getChildAt(0).setLayoutParams(contentParams);
        }
    }
}
