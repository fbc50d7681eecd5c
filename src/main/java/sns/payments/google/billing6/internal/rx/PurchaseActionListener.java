/*
 * Bridges billing-library callbacks into an RxJava CompletableEmitter. One instance can serve as
 * either the acknowledge listener or the consume listener. Each callback hands the stored emitter
 * and the BillingResult to a static handler, and that handler decides how the emitter ends.
 */
package sns.payments.google.billing6.internal.rx;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class PurchaseActionListener implements AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    public final io.reactivex.CompletableEmitter emitter;

    public PurchaseActionListener(io.reactivex.CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        AcknowledgePurchaseCompletable6.AcknowledgePurchaseOnSubscribe.onAcknowledgeResult(emitter, result);
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String outToken) {
        // The consume callback also passes on the purchase token string that the library returns.
        ConsumePurchaseCompletable6.ConsumePurchaseOnSubscribe.onConsumeResult(emitter, result, outToken);
    }
}
