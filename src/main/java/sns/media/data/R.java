package sns.media.data;

public final class R {
    private R() {
    }
}
