package com.obbevio.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Small helpers for showing, inflating, finding and sizing views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Readies the container of a screen that draws past its own bounds (tabs, pages): the
     * container stops clipping its children. A null or plain view is skipped.
     */
    public static void prepareParentView(@Nullable View parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }

    /**
     * Undoes prepareParentView when the screen's view goes away.
     */
    public static void resetParentView(@Nullable View parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(true);
        }
    }

    /**
     * Lets go of a destroyed view tree: drops the drawables' callbacks to their views and empties
     * every group (an AdapterView keeps its children, which it alone may remove). A null view is
     * skipped.
     */
    public static void releaseView(@Nullable View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                releaseView(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    /**
     * VISIBLE when true, GONE otherwise. A null view is skipped.
     */
    public static void setVisible(@Nullable View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void setViewVisible(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrGone(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrInvisible(@Nullable View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setVisibility(@Nullable View view, int visibility) {
        // An inflated ViewStub keeps its own GONE and hands the call on to the view it inflated.
        if (view != null && (view.getVisibility() != visibility || view instanceof ViewStub)) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Inflates with no parent.
     */
    public static <T extends View> T inflate(Context context, @LayoutRes int layoutRes) {
        return inflate(context, layoutRes, null, false);
    }

    /**
     * Inflates with the parent's layout params, without adding the view to it.
     */
    public static <T extends View> T inflate(Context context, @LayoutRes int layoutRes, @Nullable ViewGroup parent) {
        return inflate(context, layoutRes, parent, false);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T inflate(Context context, @LayoutRes int layoutRes, @Nullable ViewGroup parent, boolean attachToParent) {
        return (T) LayoutInflater.from(context).inflate(layoutRes, parent, attachToParent);
    }

    public static View inflateInto(Context context, @LayoutRes int layoutRes, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(context, layoutRes, parent, attachToParent);
    }

    public static View inflateLayout(Context context, @LayoutRes int layoutRes, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(context, layoutRes, parent, attachToParent);
    }

    public static View inflateView(Context context, @LayoutRes int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(@NonNull View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Every view of the given type in the tree under root, root included.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> Set<T> findViewsOfType(@Nullable View root, Class<T> type) {
        Set<T> found = new HashSet<>();
        if (root == null) {
            return found;
        }
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findViewsOfType(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Takes the view out of its parent, if it has one.
     */
    public static void removeFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics()));
    }

    public static void setTopMargin(@Nullable View view, int topMargin) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    public static void setTopPadding(@Nullable View view, int topPadding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setSize(@Nullable View view, int width, int height) {
        if (view != null && view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static void scrollToPosition(@Nullable RecyclerView recyclerView, int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Runs the action once the view has been laid out: now if it already is, else after its next
     * layout.
     */
    public static void doOnLayout(@NonNull final View view, @NonNull final Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    /**
     * Asks for the window insets to be handed to the view again.
     */
    public static void applyInsets(@Nullable View view) {
        if (view != null) {
            ViewCompat.requestApplyInsets(view);
        }
    }
}
