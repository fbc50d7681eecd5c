package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The placements shared with the ad activity, by placement name.
 */
public final class StickyHeaderCallback {
    private static final StickyHeaderCallback SHARED = new StickyHeaderCallback();

    public final Map<String, PlacementData> placements = new HashMap<>();

    public static StickyHeaderCallback shared() {
        return SHARED;
    }
}
