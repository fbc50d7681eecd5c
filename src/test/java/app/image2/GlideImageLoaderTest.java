/*
 * Checks how the Glide image loader binds its request manager. A context binding leaves no bound
 * requests and injects nothing. The first activity binding sets the holder's bound requests and
 * makes them the active ones, and later activity or context bindings keep them. The counting
 * injector counts every request passed through the holder's injector, which shows how many loads
 * reached it.
 */
package app.image2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.RequestBuilder;
import com.obbevio.image.glide.FormattingRequestManager;
import com.obbevio.image.glide.GlideClientFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inject.Injector;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    /**
     * Requests seen by countingInjector. Each test instance starts at 0.
     */
    private int injected;

    private final Injector countingInjector = new Injector() {
        @Override
        public <T> RequestBuilder<T> inject(RequestBuilder<T> request) {
            injected++;
            // Hands the request back unchanged, so the load goes on as before and only the count
            // is observed.
            return request;
        }
    };

    @Test
    public void theFirstActivityBindingReplacesTheContextOneAndStays() {
        GlideClientFactory holder = new GlideClientFactory(new ImageUrlFormatter(ImageQuality.MEDIUM), null);
        holder.injector = countingInjector;
        GlideImageLoader loader = new GlideImageLoader(holder);

        loader.withContext(RuntimeEnvironment.getApplication());
        loader.load("http://img/1.jpg");
        assertNull(holder.boundRequests);
        // A load made while only the context is bound does not pass through the injector.
        assertEquals(0, injected);

        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        loader.withActivity(first);
        FormattingRequestManager bound = holder.boundRequests;
        assertSame(bound, holder.requests);

        // A later binding, and a context binding, keep the first activity's requests.
        loader.withActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        loader.withContext(RuntimeEnvironment.getApplication());
        assertSame(bound, holder.requests);

        loader.loadForType(DisplayMode.LARGE, "http://img/%s/1.jpg");
        // The load for a display mode made after the activity binding reaches the injector once.
        assertEquals(1, injected);
    }
}
