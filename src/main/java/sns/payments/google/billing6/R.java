package sns.payments.google.billing6;

public final class R {

    private R() {
    }
}
