package sns.payments.purchase.flow.google.internal;

/**
 * One shared provider of the default purchase flow handler.
 */
public final class GooglePurchaseFlowDefaultHandlerHolder {
    public static final GooglePurchaseFlowDefaultHandlerProvider defaultHandlerProvider = new GooglePurchaseFlowDefaultHandlerProvider();

    private GooglePurchaseFlowDefaultHandlerHolder() {
    }
}
