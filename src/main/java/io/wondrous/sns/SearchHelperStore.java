package io.wondrous.sns;

/**
 * App-wide flag telling the live feeds that they are out of date. The feed fragments read it on
 * resume; the feed view model clears it when it reloads.
 */
public class SearchHelperStore {

    private boolean pending;

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean justMadeLive() {
        return pending;
    }

    public boolean isRefreshOnResumeEnabled() {
        return pending;
    }

    public boolean isAlwaysTopPositionEnabled() {
        return pending;
    }
}
