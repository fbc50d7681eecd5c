/*
 * Paginated viewer list that also carries the broadcast's fans. The parent reads the paged viewers
 * from the map, and the fans list grows with each merge.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Silly subclass to hold on to "broadcastFans" alongside paginated viewers
 */
public class SnsVideoViewerPaginatedCollection extends PaginatedCollection<SnsVideoViewer> {

    @NonNull
    public final List<SnsVideoViewer> fans = new ArrayList<>();

    public SnsVideoViewerPaginatedCollection(Map<String, Object> map) {
        // The parent collection takes its page items from the "broadcastViewers" entry of the same
        // map.
        super(map, "broadcastViewers");

        Object fans = map.get("broadcastFans");
        // Only the outer type is checked, so the elements are cast unchecked; a missing or
        // non-list entry leaves fans empty.
        if (fans instanceof List) {
            this.fans.addAll((List<SnsVideoViewer>) fans);
        }
    }

    @Override
    public void mergeFrom(PaginatedCollection<SnsVideoViewer> collection) {
        super.mergeFrom(collection);
        // Fans from the merged page are appended without removing duplicates; a plain
        // PaginatedCollection merges only its viewers.
        if (collection instanceof SnsVideoViewerPaginatedCollection) {
            fans.addAll(((SnsVideoViewerPaginatedCollection) collection).fans);
        }
    }
}
