/*
 * Checks that a billing wrapper built on the Robolectric application reports an unavailable
 * billing service as a typed error from a product query, not as a list. The assertions run
 * straight after test() subscribes, with no waiting, so the error is expected during subscription.
 */
package sns.payments.google.billing6;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.payments.google.billing.SnsBillingException;
import sns.payments.google.billing.SnsProductDetails;
import sns.payments.google.billing.SnsSkuType;

@RunWith(RobolectricTestRunner.class)
public class SnsGoogleBilling6Test {

    @Test
    public void productQueryFailsAsBillingUnavailable() {
        SnsGoogleBilling6 billing = SnsGoogleBilling6.newBuilder()
                .context(RuntimeEnvironment.getApplication())
                .enabledPendingPurchases(null)
                .build();

        TestObserver<List<SnsProductDetails>> observer = billing.client()
                .queryProductDetails(SnsSkuType.INAPP, Collections.singletonList("credits_100"))
                .test();

        observer.assertNoValues();
        // Only the first error is checked; if the query emitted no error, errors() is empty and
        // get(0) throws, which also fails the test.
        assertTrue(observer.errors().get(0) instanceof SnsBillingException.BillingUnavailable);
    }
}
