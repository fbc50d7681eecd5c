package io.wondrous.sns.marquee;

/**
 * What a marquee tile shows: its size and the optional parts, set once per adapter and shared by
 * its view holders.
 */
public final class MarqueeTileConfig {

    /** The tile's side in dp; zero or less keeps the layout's own size. */
    public final int sizeDp;

    public final boolean showViewCount;

    public final boolean showBattles;

    public final boolean nextDateEnabled;

    public final boolean blindDateEnabled;

    public final boolean streamerAgeEnabled;

    public final boolean nextGuestEnabled;

    public MarqueeTileConfig(int sizeDp, boolean showViewCount, boolean showBattles, boolean nextDateEnabled,
                             boolean blindDateEnabled, boolean streamerAgeEnabled, boolean nextGuestEnabled) {
        this.sizeDp = sizeDp;
        this.showViewCount = showViewCount;
        this.showBattles = showBattles;
        this.nextDateEnabled = nextDateEnabled;
        this.blindDateEnabled = blindDateEnabled;
        this.streamerAgeEnabled = streamerAgeEnabled;
        this.nextGuestEnabled = nextGuestEnabled;
    }
}
