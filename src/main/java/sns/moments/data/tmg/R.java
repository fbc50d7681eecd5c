package sns.moments.data.tmg;

public final class R {
    private R() {
    }
}
