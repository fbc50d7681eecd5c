/*
 * Tests the connection step on its own. An Observable built from the start-connection subscriber
 * over a real billing client is expected to emit no value and fail with a BillingResultException
 * whose result carries BILLING_UNAVAILABLE.
 */
package sns.payments.google.billing6.internal.rx;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingClientObservable6Test {

    @Test
    public void connectingFailsAsBillingUnavailable() {
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> { })
                .build();

        TestObserver<BillingClient> observer =
                Observable.create(new BillingClientObservable6.StartConnectionOnSubscribe(client)).test();

        observer.assertNoValues();
        // A different error type makes this cast throw ClassCastException, which fails the test as
        // well.
        BillingResultException error = (BillingResultException) observer.errors().get(0);
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, error.getResult().getResponseCode());
    }
}
