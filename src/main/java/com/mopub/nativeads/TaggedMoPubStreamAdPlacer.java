package com.mopub.nativeads;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A stream ad placer that scales the client positioning by a fixed stride.
 */

public class TaggedMoPubStreamAdPlacer extends MoPubStreamAdPlacer {
    public final int stride;

    public TaggedMoPubStreamAdPlacer(final @NonNull Activity activity,
                                     final @NonNull MoPubNativeAdPositioning.MoPubServerPositioning positions,
                                     final int stride) {
        super(activity, positions);

        this.stride = stride;
    }

    @Override
    public void handlePositioningLoad(@NonNull MoPubNativeAdPositioning.MoPubClientPositioning clientPositions) {
        // Scale each fixed position and the repeat interval by the stride
        final List<Integer> list = clientPositions.mFixedPositions;
        // Edits the caller's list in place, so passing the same positioning twice scales it twice.
        for (int i = 0; i < list.size(); ++i) {
            final int position = list.get(i);
            // Each entry i loses (stride - 1) * i. With stride 3, entries 1 and 4 become 3 and 10.
            // Stride 1 leaves them unchanged.
            list.set(i, position * stride - (stride - 1) * i);
        }
        // With stride 3 an interval of 5 becomes 13.
        clientPositions.enableRepeatingPositions(clientPositions.mRepeatInterval * stride
                - (stride - 1));
        super.handlePositioningLoad(clientPositions);
    }
}
