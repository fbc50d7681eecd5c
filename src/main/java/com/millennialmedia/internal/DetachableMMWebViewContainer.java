/*
 * When detached from the window, finds the first MMWebView among its descendants and clears the
 * weak reference that view's JSBridge holds to it. The private bridge field is looked up
 * reflectively once, in the static initializer, and shared by all instances; each detach reads
 * that field from the found bridge and calls clear on it. Lookup and access failures are logged
 * rather than thrown, and the superclass detach runs either way.
 */
package com.millennialmedia.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.logging.MoPubLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Use this view to contain {@link MMWebView}s. This will make sure that the
 * webview is de-referenced from its composing {@link JSBridge} when the webview is detached from
 * the view tree.
 */
public class DetachableMMWebViewContainer extends FrameLayout {

    /**
     * Stays null when JSBridge has no field named mmWebViewRef; onDetachedFromWindow then clears nothing.
     */
    public static Field mmWebViewField = null;

    static {
        try {
            // getDeclaredField sees fields declared on JSBridge itself, private ones included, but
            // not inherited ones; setAccessible lets get read the field despite its modifier.
            mmWebViewField = JSBridge.class.getDeclaredField("mmWebViewRef");
            mmWebViewField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Logging instead of rethrowing lets class initialization finish, leaving the field
            // null.
            MoPubLog.w("DetachableMMWebViewContainer: failed access MMWebView reference in JSBridge",
                    e);
        }
    }

    public DetachableMMWebViewContainer(Context context) {
        super(context);
    }

    public DetachableMMWebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachableMMWebViewContainer(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth-first search in child order: a nested MMWebView inside an earlier child group is found
     * before a later direct child. Returns null when no descendant is an MMWebView.
     */
    @Nullable
    public static MMWebView findMMWebView(@NonNull ViewGroup parent) {
        for (int idx = 0; idx < parent.getChildCount(); idx++) {
            View child = parent.getChildAt(idx);
            if (child instanceof MMWebView) {
                return (MMWebView) child;
            } else {
                if (child instanceof ViewGroup) {
                    MMWebView mmWebView = findMMWebView((ViewGroup) child);
                    if (null != mmWebView) {
                        return mmWebView;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Without the reflected field there is nothing to clear, so only the superclass detach
        // runs.
        if (null != mmWebViewField) {
            MMWebView mmWebView = findMMWebView(this);
            if (null != mmWebView && null != mmWebView.jsBridge) {
                try {
                    // Reads the field from this particular bridge instance; the cast treats its
                    // value as a WeakReference to the web view.
                    WeakReference<MMWebView> mmWebViewReference = (WeakReference<MMWebView>) mmWebViewField.get(
                        mmWebView.jsBridge);
                    if (null != mmWebViewReference) {
                        // clear drops only the referent, so the bridge's get now returns null
                        // while the MMWebView itself stays in the view tree.
                        mmWebViewReference.clear();
                    }
                } catch (IllegalAccessException e) {
                    MoPubLog.w(
                        "DetachableMMWebViewContainer: failed clear MMWebView reference in JSBridge",
                        e);
                }
            }
        }
        // View expects subclasses to call through here; it runs after the reference is cleared.
        super.onDetachedFromWindow();
    }
}
