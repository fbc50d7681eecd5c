/*
 * Checks how GoogleFlowListener forwards purchase-flow callbacks to StorePurchaseViewModel. A user
 * cancel emits no purchase error, while a failed order emits one and leaves loading false. A
 * completed purchase reloads the balance from the lambda that supplies 5.
 */
package com.obbevio.store;

import static org.junit.Assert.assertEquals;

import com.obbevio.billing.BillingError;

import org.junit.Test;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

public class GoogleFlowListenerTest {

    @Test
    public void cancelIsNoErrorButFailedOrderIs() {
        StorePurchaseViewModel viewModel = new StorePurchaseViewModel("1", null, () -> Single.just(5L), null, null);
        TestObserver<BillingError> errors = viewModel.getPurchaseErrors().test();
        GoogleFlowListener listener = new GoogleFlowListener(viewModel);

        // onPrePayment starts the flow before the two failures; the loading assertion then checks
        // that loading is off afterwards.
        listener.onPrePayment();
        listener.onPurchaseFailed(BillingError.UserCancelled);
        listener.onPurchaseFailed(BillingError.FailedCreateOrder);

        errors.assertValuesOnly(BillingError.FailedCreateOrder);
        assertEquals(false, viewModel.isLoading().blockingFirst());
    }

    @Test
    public void completedPurchaseRefreshesBalance() {
        StorePurchaseViewModel viewModel = new StorePurchaseViewModel("1", null, () -> Single.just(5L), null, null);

        new GoogleFlowListener(viewModel).onPurchaseCompleted();

        assertEquals(Long.valueOf(5L), viewModel.getBalance().blockingFirst());
    }
}
