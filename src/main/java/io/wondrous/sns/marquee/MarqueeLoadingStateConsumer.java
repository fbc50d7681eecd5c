/*
 * RxJava consumer that records on a MarqueeViewModel whether a load is underway. Id 0 sets loading
 * to TRUE on each emission and any other id sets it to FALSE; the emitted value itself is ignored.
 */
package io.wondrous.sns.marquee;

public final class MarqueeLoadingStateConsumer implements io.reactivex.functions.Consumer {
    public final int switchId;
    public final MarqueeViewModel owner;

    public MarqueeLoadingStateConsumer(MarqueeViewModel marqueeViewAll, int i) {
        this.switchId = i;
        this.owner = marqueeViewAll;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switchId;
        MarqueeViewModel marqueeViewAll = this.owner;
        switch (i) {
            case 0:
                marqueeViewAll.loading = Boolean.TRUE;
                return;
            default:
                marqueeViewAll.loading = Boolean.FALSE;
                return;
        }
    }
}
