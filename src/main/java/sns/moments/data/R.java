package sns.moments.data;

public final class R {
    private R() {
    }
}
