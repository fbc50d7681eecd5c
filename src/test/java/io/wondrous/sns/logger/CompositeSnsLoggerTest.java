/*
 * Checks that CompositeSnsLogger forwards each event and each exception to all of its loggers in
 * list order. Both Recorder instances write into one shared list with a name prefix, so the list
 * records the order of delivery.
 */
package io.wondrous.sns.logger;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.meetme.util.android.Bundles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompositeSnsLoggerTest {

    @Test
    public void eachEventAndExceptionReachesEveryLoggerInOrder() {
        List<String> seen = new ArrayList<>();
        // The recorders go in as a, then b, and that list order is what the expected output
        // follows.
        CompositeSnsLogger composite = new CompositeSnsLogger(Arrays.asList(new Recorder("a", seen), new Recorder("b", seen)));

        composite.track("opened");
        composite.trackException(new IllegalStateException("x"));

        // The expected list shows that each call reaches a and b before the next call is made.
        assertEquals(Arrays.asList("a:opened", "b:opened", "a:x", "b:x"), seen);
    }

    /**
     * Writes "name:event" into the shared list; the overloads that carry extras or an injector
     * drop them and record the event alone.
     */
    private static final class Recorder implements SnsLogger {
        private final String name;
        private final List<String> seen;

        Recorder(String name, List<String> seen) {
            this.name = name;
            this.seen = seen;
        }

        @Override
        public void track(SnsLoggedEvent event) {
            // Events are recorded by name, so an event and a plain string with the same name look
            // alike in the list.
            seen.add(name + ":" + event.getEventName());
        }

        @Override
        public void track(SnsLoggedEvent event, Bundle extras) {
            track(event);
        }

        @Override
        public void track(SnsLoggedEvent event, Function<Bundles.Builder, Bundles.Builder> injector) {
            track(event);
        }

        @Override
        public void track(String event, Bundle extras) {
            track(event);
        }

        @Override
        public void track(String event, Function<Bundles.Builder, Bundles.Builder> injector) {
            track(event);
        }

        @Override
        public void track(String event) {
            seen.add(name + ":" + event);
        }

        @Override
        public void trackException(Throwable throwable) {
            // An exception is recorded by its message, which is why "x" appears in the expected
            // list.
            seen.add(name + ":" + throwable.getMessage());
        }
    }
}
