package start;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.obbevio.caspr.service.CasprService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Runs the work the caspr proxies enqueue for their services (JobScheduler runs nothing under
 * Robolectric) in the service itself, on the main thread, as the job would on a device. Needs
 * {@code instrumentedPackages = "androidx.core.app"}.
 */
@Implements(JobIntentService.class)
public class CasprServicesInPlace {
    @Implementation
    protected static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        new Handler(Looper.getMainLooper()).post(() -> {
            @SuppressWarnings("unchecked")
            CasprService service = Robolectric.buildService((Class<CasprService>) cls, work).create().get();
            service.onHandleWork(work);
        });
    }
}
