package com.obbevio.live.stream.publish.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StreamCreateNavigatorTest {

    @Test
    public void galleryAsksAnImagePickerForTheGalleryResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StreamCreateNavigator navigator = new StreamCreateNavigator();
        // The navigator reaches the activity only through this weak reference, and the local
        // variable keeps the activity strongly reachable for the whole test.
        navigator.activityRef = new WeakReference<>(activity);

        navigator.streamParams.navigateToGallery();

        // Takes the next intent recorded as started for a result, with the request code it was
        // started under.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9368, started.requestCode);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
    }
}
