/*
 * Watches the layout passes of a view's window and reports through a callback when the soft
 * keyboard opens or closes. addListener checks its inputs, refuses a listener already registered,
 * and stores a new instance in the static listeners map keyed by that listener. The constructor
 * attaches the instance to the view's ViewTreeObserver and reads the activity's soft input mode.
 * On each layout pass onGlobalLayout compares the visible window frame with the root view's height
 * and calls back only when the open or closed result changes. The map keeps each observer and its
 * view reachable until removeListener runs for the same listener.
 */
package io.wondrous.sns.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.collection.SimpleArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meetme.util.android.Contexts;

/**
 * Implements a resize listener on any view with a soft keyboard.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardChangedListener {
        void onKeyboardChanged(boolean shown);
    }

    /**
     * Keyed by callback, so one callback can watch at most one view at a time.
     */
    public static final SimpleArrayMap<OnKeyboardChangedListener, KeyboardChangeListener> listeners = new SimpleArrayMap<>();

    public View contentView;
    public ViewTreeObserver treeObserver;
    public View rootView;
    public OnKeyboardChangedListener listener;
    /**
     * Used when no Activity can be found from the listener or from the view's context.
     */
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    /**
     * Starts closed, so the first layout with the keyboard up reports true and a first layout
     * without it reports nothing.
     */
    public boolean keyboardOpen = false;
    public boolean hasCoordinatorLayout = false;

    public KeyboardChangeListener(OnKeyboardChangedListener listener, View view) {
        this.listener = listener;
        this.contentView = view;
        this.rootView = view.getRootView();
        this.treeObserver = contentView.getViewTreeObserver();

        if (rootView == null) {
            throw new NullPointerException("root View cannot be null");
        }

        Activity activity = null;
        // A listener that is itself a Context is tried first, and the view's context is the
        // fallback.
        if (listener instanceof Context) {
            activity = Contexts.getActivity((Context) listener);
        }
        if (activity == null) {
            activity = Contexts.getActivity(view.getContext());
        }

        if (activity != null) {
            softInputMode = activity.getWindow()
                    .getAttributes()
                    .softInputMode;
        }

        // Registers on the observer saved here; removeListener also unregisters from the view's
        // current observer in case it is a different one.
        treeObserver.addOnGlobalLayoutListener(this);
        // Only the content view itself is checked; a CoordinatorLayout deeper in the tree does not
        // set this flag.
        hasCoordinatorLayout = view instanceof CoordinatorLayout;
    }

    public static void addListener(OnKeyboardChangedListener listener, View view) {
        if (listener == null) {
            throw new NullPointerException("OnKeyboardChangedListener cannot be null");
        }
        if (view == null) {
            throw new NullPointerException("content View cannot be null");
        }
        if (listeners.containsKey(listener)) {
            throw new IllegalStateException("Listener is already observing a View, call KeyboardChangeListener.removeOnKeyboardChangeListener first");
        }

        listeners.put(listener, new KeyboardChangeListener(listener, view));
    }

    public static void removeListener(OnKeyboardChangedListener listener) {
        if (listener != null) {

            // The entry is removed from the map first, so a second call for the same listener
            // finds nothing and does nothing.
            KeyboardChangeListener observer = listeners.remove(listener);
            if (observer != null) {

                // The isAlive checks matter because removing a listener from a dead
                // ViewTreeObserver throws IllegalStateException.
                ViewTreeObserver treeObserver = observer.contentView.getViewTreeObserver();
                if (treeObserver != null && treeObserver.isAlive()) {
                    treeObserver.removeOnGlobalLayoutListener(observer);
                }
                treeObserver = observer.treeObserver;
                if (treeObserver != null && treeObserver.isAlive()) {
                    observer.treeObserver.removeOnGlobalLayoutListener(observer);
                }
            }

        }
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape counts as portrait, including an undefined one.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // Fills r with the part of the window left visible, which shrinks when the keyboard covers
        // it.
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();

        // The keyboard counts as open when the visible frame is more than a third
        // shorter than the root view.

        int heightDiff = screenHeight - ((hasCoordinatorLayout || ((softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) == 32))? r.bottom - r.top : r.height());
        // The mask test against 32 checks the SOFT_INPUT_ADJUST_PAN bit. With root height 1920 and
        // a visible frame 1000 tall, heightDiff is 920, which exceeds 640, so the keyboard counts
        // as open; a frame 1800 tall gives 120 and counts as closed.
        boolean isOpen = heightDiff > screenHeight / 3;

        if (isOpen != keyboardOpen) {
            keyboardOpen = isOpen;
            // Reached only on a change, so repeated layout passes in the same state stay silent.
            listener.onKeyboardChanged(isOpen);
        }
    }
}
