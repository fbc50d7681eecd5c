/*
 * RxJava Function shared by the moments repository and the Google billing and subscription code.
 * It maps a value by passing it, with the stored Function1, to one of thirty static targets picked
 * by the kind given at construction. Kinds 0 and 1 go to TmgMomentsRepository, and 2 to 13 go to
 * the subscription product and paging classes. Kinds 14 to 27 go to the billing client layers,
 * while 28 and the default go to GooglePaymentsViewModel. Both fields are final, so each instance
 * always applies the same target.
 */
package sns.moments.data.tmg;

import kotlin.jvm.functions.Function1;

import sns.payments.data.google.internal.GoogleSubscriptionProductResolver;
import sns.payments.data.google.internal.GoogleSubscriptionsDefaultSource;
import sns.payments.data.google.internal.GoogleSubscriptionsProductUpdates;
import sns.payments.data.google.internal.LoadProductsPageUseCase;
import sns.payments.google.billing.SnsGoogleBillingClientKtKt;
import sns.payments.google.billing6.internal.SnsRxGoogleBillingClient6;
import sns.payments.google.billing6.internal.rx.BillingClientObservable6;
import sns.payments.google.billing6.internal.rx.RxGoogleBillingClient6;
import sns.payments.google.recharge.GooglePaymentsViewModel;

import io.reactivex.functions.Function;

public final class TmgMomentsFunction implements Function {
    public final int kind;
    public final Function1 function;

    public TmgMomentsFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Selects the target by kind.
        switch (kind) {
            // Kinds 0 and 1 are the only targets in this package; every later kind reaches into
            // sns.payments classes.
            case 0:
                return TmgMomentsRepository.applyHighlightMapper(obj, function);
            case 1:
                return TmgMomentsRepository.applyMomentCreateMapper(obj, function);
            case 2:
                // Kinds 2 and 3 both call a method named applyMapper but on different classes, so
                // only the kind tells them apart.
                return GoogleSubscriptionProductResolver.applyMapper(obj, function);
            case 3:
                return GoogleSubscriptionsDefaultSource.applyMapper(obj, function);
            case 4:
                // Kinds 4 to 9 come in pairs on GoogleSubscriptionsProductUpdates: an even kind
                // maps the plain form and the next odd kind its Updates form, e.g. 6 mapPurchases
                // and 7 mapPurchaseUpdates.
                return GoogleSubscriptionsProductUpdates.mapProducts(obj, function);
            case 5:
                return GoogleSubscriptionsProductUpdates.mapProductUpdates(obj, function);
            case 6:
                return GoogleSubscriptionsProductUpdates.mapPurchases(obj, function);
            case 7:
                return GoogleSubscriptionsProductUpdates.mapPurchaseUpdates(obj, function);
            case 8:
                return GoogleSubscriptionsProductUpdates.mapSubscriptions(obj, function);
            case 9:
                return GoogleSubscriptionsProductUpdates.mapSubscriptionUpdates(obj, function);
            case 10:
                // Kinds 10 to 13 all serve LoadProductsPageUseCase. The caller must cast the
                // Object result to whatever the chosen invoke method returns.
                return LoadProductsPageUseCase.invokeForList(obj, function);
            case 11:
                return LoadProductsPageUseCase.invokeFlatMapper(obj, function);
            case 12:
                return LoadProductsPageUseCase.invokeFilter(obj, function);
            case 13:
                return LoadProductsPageUseCase.invokeForSingle(obj, function);
            case 14:
                return SnsGoogleBillingClientKtKt.mapBillingResult(obj, function);
            case 15:
                // Kinds 15 to 22 go to SnsRxGoogleBillingClient6, while 24 to 27 go to
                // RxGoogleBillingClient6. The two names differ only by the Sns prefix, so check
                // the case label when editing.
                return SnsRxGoogleBillingClient6.mapProductDetailsList(obj, function);
            case 16:
                return SnsRxGoogleBillingClient6.mapProductDetailsSingle(obj, function);
            case 17:
                return SnsRxGoogleBillingClient6.mapPurchasesList(obj, function);
            case 18:
                return SnsRxGoogleBillingClient6.mapPurchasesSingle(obj, function);
            case 19:
                return SnsRxGoogleBillingClient6.mapPurchaseFlowCompletable(obj, function);
            case 20:
                return SnsRxGoogleBillingClient6.mapAcknowledgeCompletable(obj, function);
            case 21:
                return SnsRxGoogleBillingClient6.mapConsumeCompletable(obj, function);
            case 22:
                return SnsRxGoogleBillingClient6.mapPurchaseUpdate(obj, function);
            case 23:
                // Kind 23 is the only target reached through a Companion object rather than a
                // static method on the class itself.
                return BillingClientObservable6.Companion.mapToObservable(obj, function);
            case 24:
                return RxGoogleBillingClient6.applyQueryPurchases(obj, function);
            case 25:
                return RxGoogleBillingClient6.applyLaunchBillingFlow(obj, function);
            case 26:
                return RxGoogleBillingClient6.applyQueryProductDetails(obj, function);
            case 27:
                return RxGoogleBillingClient6.applyPurchaseUpdates(obj, function);
            case 28:
                return GooglePaymentsViewModel.mapPaymentState(obj, function);
            // Kind 29 and any value outside 0..28, say 30 or -1, map through
            // GooglePaymentsViewModel.mapProducts. An unlisted kind therefore produces a products
            // mapping rather than an exception.
            default:
                return GooglePaymentsViewModel.mapProducts(obj, function);
        }
    }

}
