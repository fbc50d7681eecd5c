package sns.moments.api.tmg;

public final class R {
    private R() {
    }
}
