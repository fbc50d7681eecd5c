package sns.media.api.tmg;

public final class R {
    private R() {
    }
}
