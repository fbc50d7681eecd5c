package sns.payments.purchase.flow.google;

public final class R {

    public static final class string {
        public static int sns_billing_not_supported_message = 2132018937;

        private string() {
        }
    }

    private R() {
    }
}
