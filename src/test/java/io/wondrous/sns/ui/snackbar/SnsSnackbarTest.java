package io.wondrous.sns.ui.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.wondrous.sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class SnsSnackbarTest {

    @After
    public void tearDown() {
        SnsSnackbar.SnsSnackbarManager.INSTANCE.getQueue().clear();
        SnsSnackbar.SnsSnackbarManager.INSTANCE.setShowingSnackbar(false);
    }

    @Test
    public void aSnackbarForAFinishingScreenDoesNotHoldBackTheNextScreensOne() {
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        closing.finish();
        new SnsSnackbarBuilder("Card sent").build().show(closing);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        new SnsSnackbarBuilder("Gift sent").build().show(next);

        TextView message = next.findViewById(R.id.sns_snackbar_message);
        assertNotNull("the next screen shows no snackbar", message);
        assertEquals("Gift sent", message.getText().toString());
    }
}
