/*
 * Swaps the screen-metrics waiter inside an MraidActivity's MraidController for a
 * DetachableScreenMetricsWaiter, using reflection on private fields. The static block looks up
 * both fields once per class load. onMraidActivityCreated then reads the activity's controller and
 * writes the new waiter into it.
 */
package com.mopub.mraid;

import androidx.annotation.NonNull;

import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MraidActivity;

import java.lang.reflect.Field;

/**
 * Convenience wrapper for {@link MraidActivity} to help workaround certain Android issues.
 */

public class MraidActivityUtils {
    public static Field activityControllerField;
    public static Field controllerWaiterField;

    static {
        // If the first lookup throws, neither field is set. If the second throws, only
        // activityControllerField is set, so the null check in onMraidActivityCreated still stops
        // the swap.
        try {
            activityControllerField = MraidActivity.class.getDeclaredField("mMraidController");
            activityControllerField.setAccessible(true);
            controllerWaiterField = MraidController.class.getDeclaredField("mScreenMetricsWaiter");
            controllerWaiterField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MoPubLog.w("MraidActivityUtils: failed access MraidActivity fields", e);
        }
    }

    /**
     * Replaces the ScreenMetricsWaiter of the activity's {@link MraidController} with a
     * {@link DetachableScreenMetricsWaiter}.
     *
     * @param mraidActivity The MraidActivity that has just been created.
     */
    public static void onMraidActivityCreated(@NonNull MraidActivity mraidActivity) {
        // Reflection setup failed, so the activity keeps its original waiter.
        if (activityControllerField == null || controllerWaiterField == null)
            return;

        try {
            // A null controller means the activity has not assigned one yet, and nothing is
            // replaced; call this after the controller exists.
            MraidController controller = (MraidController) activityControllerField.get(mraidActivity);
            if (controller == null)
                return;
            // Later waitFor calls on this controller go through the waiter that skips callbacks
            // for detached views.
            controllerWaiterField.set(controller, new DetachableScreenMetricsWaiter());
            MoPubLog.v("MraidActivityUtils: replaced ScreenMetricsWaiter with DetachableScreenMetricsWaiter");
        } catch (IllegalAccessException e) {
            MoPubLog.w("MraidActivityUtils: error canceling ScreenMetricsWaiter request", e);
        }
    }
}
