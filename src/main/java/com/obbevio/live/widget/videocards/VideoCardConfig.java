package com.obbevio.live.widget.videocards;

/**
 * What the video cards of one browse tab show. Each tab's view makes one and sets what differs.
 */
public class VideoCardConfig {
    /** The top talent label, when the broadcaster is one. */
    public boolean topTalent;
    public boolean showDistance;
    public boolean showStreamIcon = true;
    /** Every card of the tab is a new-stream card. */
    public boolean newCards;
    public boolean showViewerCount = true;
    /** A zero viewer count is hidden instead of shown. */
    public boolean isLiveVisible;
}
