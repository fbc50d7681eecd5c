/*
 * Supplies the VideoMetadata of the item at a given adapter position. It reads from the marquee
 * fragment's adapter for id 0 and from the view-all fragment's adapter for any other id.
 */
package io.wondrous.sns.marquee;

import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.fragment.SnsDaggerFragment;

public final class MarqueeMetadataProvider implements ItemDataProvider {
    public final int switchId;
    public final SnsDaggerFragment viewHolderRef;

    public MarqueeMetadataProvider(SnsDaggerFragment snsDaggerFragment, int i) {
        this.switchId = i;
        this.viewHolderRef = snsDaggerFragment;
    }

    @Override
    public final VideoMetadata provideMetadata(int i) {
        switch (this.switchId) {
            case 0:
                MarqueeFragment marqueeFragment = (MarqueeFragment) this.viewHolderRef;
                // An empty adapter or a null item yields null instead of metadata, so callers must
                // handle null.
                if (marqueeFragment.marqueeAdapter.getItemCount() == 0 || marqueeFragment.marqueeAdapter.getItem(i) == null) {
                    return null;
                }
                // The marquee adapter's getItem needs a cast to VideoItem, while the view-all
                // adapter's does not.
                return ((VideoItem) marqueeFragment.marqueeAdapter.getItem(i)).metadata;
            default:
                MarqueeViewAllFragment viewAllFragment = (MarqueeViewAllFragment) this.viewHolderRef;
                if (viewAllFragment.adapter.getItemCount() == 0 || viewAllFragment.adapter.getItem(i) == null) {
                    return null;
                }
                return viewAllFragment.adapter.getItem(i).metadata;
        }
    }
}
