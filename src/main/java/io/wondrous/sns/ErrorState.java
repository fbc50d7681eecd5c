package io.wondrous.sns;

/**
 * Why a paged list failed to load; the feed turns refreshing off for a network failure only.
 */
public class ErrorState {

    public static final int REASON_UNKNOWN = 0;
    public static final int REASON_NETWORK = 1;

    private final int reason;

    public ErrorState(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
