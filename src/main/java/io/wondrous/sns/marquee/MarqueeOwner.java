package io.wondrous.sns.marquee;

/**
 * Extra layer of indirection to allow MarqueeViewHolders to reference the MarqueeFragment
 * instance in which they're hosted.  This type is intended to be used as holder of the
 * MarqueeFragment instance.  The MarqueeFragment instance would then hold a reference to
 * this to be passed to MarqueeAdapter for use in MarqueeViewHolders
 */
public final class MarqueeOwner {
    /**
     * Fixed at construction, so every view holder sharing this owner reaches the same fragment.
     */
    public final MarqueeFragment viewHolderRef;

    public MarqueeOwner(MarqueeFragment viewHolderRef) {
        this.viewHolderRef = viewHolderRef;
    }
}
