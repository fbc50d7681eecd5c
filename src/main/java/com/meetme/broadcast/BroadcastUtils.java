package com.meetme.broadcast;

import android.Manifest;
import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Helpers shared by the broadcast engine and its views: debug switches, error logging, the saved
 * camera choice, the camera permission and the removal of a render surface.
 */
public final class BroadcastUtils {
    /** Turns on the engine's debug log file. */
    public static boolean debug = false;
    /** Turns on the remote source's debug logging. */
    public static boolean DEBUG = false;

    private BroadcastUtils() {
    }

    public static void logError(@NonNull String tag, @NonNull String msg, @Nullable Throwable e) {
        if (debug) {
            Log.e(tag, msg, e);
        }
    }

    /** The front camera (index 1) unless the last saved choice was another one. */
    public static boolean useFrontCamera(@NonNull Context context) {
        return context.getSharedPreferences("BroadcastUtils", Context.MODE_PRIVATE)
                .getInt("last_camera_idx", 1) == 1;
    }

    public static boolean hasCameraPermission(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0;
    }

    /** Takes the surface out of its parent; returns the surface the caller keeps (none). */
    @Nullable
    public static SurfaceView cleanupSurfaceView(@Nullable SurfaceView surfaceView) {
        if (surfaceView != null) {
            ViewParent parent = surfaceView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(surfaceView);
            }
        }
        return null;
    }
}
