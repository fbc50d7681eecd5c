/*
 * GL surface whose measured size only grows and never exceeds the real display size. The
 * constructors record the full display size, including system decoration areas. onMeasure keeps
 * the largest width and height requested so far, caps them at that display size, and forces them
 * as exact dimensions.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

public class LiveGLSurfaceView extends GLSurfaceView {
    public int screenWidth;
    public int screenHeight;

    public int measuredWidth;
    public int measuredHeight;

    public LiveGLSurfaceView(Context context) {
        super(context);
        readScreenSize();
    }

    public LiveGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readScreenSize();
    }

    /**
     * Fills size with the full display, including the areas used by system decorations.
     */
    public static void getDisplaySize(Context context, Point size) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(size);
    }

    /**
     * Called from both constructors, so screenWidth and screenHeight hold the display size as read
     * when the view was created.
     */
    public final void readScreenSize() {
        Context context = getContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        Point sizePoint = new Point();
        display.getRealSize(sizePoint);

        screenWidth = sizePoint.x;
        screenHeight = sizePoint.y;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthFromSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightFromSpec = MeasureSpec.getSize(heightMeasureSpec);

        // Taking the maximum means a later, smaller spec never shrinks the view. For example,
        // after 1080x1920 a spec of 1080x800 still measures 1080x1920.
        measuredWidth = Math.max(measuredWidth, widthFromSpec);
        measuredHeight = Math.max(measuredHeight, heightFromSpec);

        // The cap applies after growth: on a 1080x2340 display, a 1200-wide request becomes 1080.
        measuredWidth = Math.min(screenWidth, measuredWidth);
        measuredHeight = Math.min(screenHeight, measuredHeight);

        // Both dimensions become EXACTLY specs, so the superclass measures to these sizes whatever
        // modes came in.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
