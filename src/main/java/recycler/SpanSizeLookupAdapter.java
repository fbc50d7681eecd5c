/*
 * Lets a GridLayoutManager take span sizes from any SpanSizeProvider, such as ItemListAdapter, by
 * forwarding each position lookup unchanged.
 */
package recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import spans.SpanSizeProvider;

public final class SpanSizeLookupAdapter extends GridLayoutManager.SpanSizeLookup {

    private final SpanSizeProvider spanSizeProvider;

    public SpanSizeLookupAdapter(SpanSizeProvider spanSizeProvider) {
        this.spanSizeProvider = spanSizeProvider;
    }

    @Override
    public int getSpanSize(int position) {
        return spanSizeProvider.getSpanSize(position);
    }

}
