package ads;

import android.content.Context;

/**
 * An ad placement and the context it was made in.
 */
public final class AdPlacement {
    public final Context context;
    public final PlacementData data;

    public AdPlacement(Context context, PlacementData data) {
        this.context = context;
        this.data = data;
    }
}
