package sns.payments.data.google;

public final class R {

    private R() {
    }

    public static final class string {

        public static int sns_price_per_period = 2132020005;

        private string() {
        }
    }
}
