// Stand-in for MoPub's MoPubRecyclerAdapter (com.mopub.nativeads), which Maven Central doesn't
// serve: a recycler adapter that places native ads among another adapter's rows. No native ad
// loads here, so destroy has no ad to release.
package com.mopub.nativeads;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public void destroy() {
    }
}
