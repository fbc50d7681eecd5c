/*
 * Checks that VerificationManager reports a VerificationException through its listener when asked
 * for the badge flow under Robolectric, and never reports success. The manager uses the library's
 * navigator and repository instances and is attached to a fragment that is already added to a
 * started activity.
 */
package io.wondrous.sns.verification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvetor.verification.VerificationRepositoryImpl;
import com.selvetor.verification.exception.VerificationException;
import com.selvetor.verification.model.VerificationFlowType;
import com.selvetor.verification.navigation.VerificationNavigatorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationManagerTest {

    @Test
    public void flowWithoutVerificationEngineReportsAnError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow adds the fragment synchronously, so it is attached when init receives it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        // One-element arrays let the anonymous listener store results that the test reads
        // afterwards, because captured locals must be effectively final.
        final Throwable[] error = new Throwable[1];
        final boolean[] success = new boolean[1];
        VerificationManager manager = new VerificationManager(VerificationNavigatorImpl.instance(), VerificationRepositoryImpl.instance());
        manager.init(fragment, new VerificationListener() {
            @Override
            public void onSuccessfulVerification() {
                success[0] = true;
            }

            @Override
            public void onVerificationError(Throwable e) {
                error[0] = e;
            }
        });

        manager.startVerificationFlow(VerificationFlowType.FOR_BADGE);

        // Nothing here waits or idles a looper, so the error has to arrive before
        // startVerificationFlow returns.
        assertTrue(error[0] instanceof VerificationException);
        assertFalse(success[0]);
    }
}
