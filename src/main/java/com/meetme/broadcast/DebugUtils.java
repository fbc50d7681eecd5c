package com.meetme.broadcast;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.broadcast.render.OnDetachListener;
import com.meetme.broadcast.render.RenderViewFactoryKt;
import com.meetme.broadcast.util.Views;

public final class DebugUtils {
    public static boolean loggingEnabled = false;
    public static boolean mockEngineEnabled = false;
    public static boolean mockReceiverEnabled = false;

    public static void logError(@NonNull String tag, @NonNull String msg, @NonNull Throwable e) {
        if (loggingEnabled) {
            Log.e(tag, msg, e);
        }
    }

    /**
     * Removes a render view from its parent. An attached view is handed to a delayed
     * runnable that is also run when the view detaches; a detached view is destroyed at once.
     */
    public static void detachView(@Nullable View view) {
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            Runnable removeRunnable = () -> RenderViewFactoryKt.destroyRenderView(view);
            view.addOnAttachStateChangeListener(new OnDetachListener(view, new ActionFunction(0, view, removeRunnable)));
            view.postDelayed(removeRunnable, 500L);
            Views.postRemoveFromParent(view);
            return;
        }
        view.setOnClickListener(null);
        Views.postRemoveFromParent(view);
        RenderViewFactoryKt.destroyRenderView(view);
    }
}
