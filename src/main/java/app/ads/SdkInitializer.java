/*
 * Performs one-time setup guarded by a shared flag. The first call wires a volume observer onto a
 * new Handler, registers the lifecycle tracker when given an Application, and caches the display
 * density, the window manager and the application context in statics. Later calls do nothing past
 * the null check.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import media.VolumeProvider;
import network.AdUtils;

public abstract class SdkInitializer {
     public static final InitState state;

    static {
        state = new InitState();
    }

    public static void init(Context context) {
        context = context.getApplicationContext();
        AdUtils.requireNonNull("Application Context cannot be null", context);
        if(!SdkInitializer.state.initialized) {
            SdkInitializer.state.initialized = true;
            VolumeProvider volumeProvider = VolumeProvider.getInstance();
            VolumeCalculator calculator = new VolumeCalculator();
            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one.
            Handler handler = new Handler();
            volumeProvider.observer = new VolumeObserver(handler, context, calculator, volumeProvider);
            AppLifecycleTracker tracker = AppLifecycleTracker.INSTANCE;
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(tracker);
            }
            WindowManager previousWindowManager = JsonUtils.windowManager;
            JsonUtils.density = context.getResources().getDisplayMetrics().density;
            JsonUtils.windowManager = (WindowManager)context.getSystemService("window");
            ContextHolder.INSTANCE.context = context.getApplicationContext();
        }
    }
}
