package com.obbevio.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;

/**
 * An MVP frame layout that keeps the system window insets it is given and tells its callback of
 * each change, so that subclasses can lay their children out clear of the system bars.
 */
public abstract class MvpScrimInsetsFrameLayout<V extends MvpView, P extends MvpPresenter<V>> extends MvpFrameLayout<V, P> {

    public final Rect insets = new Rect();

    public OnInsetsCallback onInsetsCallback;

    public MvpScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public MvpScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInsetsCallback(OnInsetsCallback onInsetsCallback) {
        this.onInsetsCallback = onInsetsCallback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        if (onInsetsCallback != null) {
            onInsetsCallback.onInsetsChanged(insets);
        }
        return super.onApplyWindowInsets(windowInsets);
    }

    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }
}
