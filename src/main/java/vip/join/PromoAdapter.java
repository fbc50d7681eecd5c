/*
 * Shows the list of VIP benefits. The constructor has PromoItemFactory build every item once from
 * the counts and the flag, and binding copies each item's image and text into a PromoViewHolder.
 * The item count and the positions both come from that factory's items list, which nothing here
 * changes afterward.
 */
package vip.join;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;

public final class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final PromoItemFactory promo;

  public PromoAdapter(Context context, int likesCount, boolean showIfViewedFeaturePromo,
      int recentlyViewedCount) {
    promo = new PromoItemFactory(context, likesCount, showIfViewedFeaturePromo,
        recentlyViewedCount);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.vip_join_promo_item_v2, parent, false);
    return new PromoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PromoViewHolder vh = (PromoViewHolder)holder;
    // The position indexes the factory's list directly, which matches the size reported by
    // getItemCount.
    PromoItem item = promo.items.get(position);
    vh.image.setImageResource(item.imageId);
    vh.description.setText(item.text);
  }

  @Override
  public int getItemCount() {
    return promo.items.size();
  }
}
