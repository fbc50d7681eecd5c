/*
 * Bridges two billing-library query callbacks into one RxJava SingleEmitter, so the same class can
 * back either query. onQueryPurchasesResponse forwards the result and purchase list to
 * QueryPurchasesSingle6's handler. b forwards the result and its list to
 * QueryProductDetailsSingle6's handler.
 */
package sns.payments.google.billing6.internal.rx;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.a0_2;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener, a0_2 {
    public final SingleEmitter emitter;

    public PurchaseQueryListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        QueryPurchasesSingle6.QueryProductDetailsOnSubscribe.onPurchasesResult(emitter, result, purchases);
    }

    @Override
    public final void b(BillingResult result, ArrayList outProductDetailsList) {
        QueryProductDetailsSingle6.QueryProductDetailsOnSubscribe.onDetailsResult(emitter, result, outProductDetailsList);
    }
}
