/*
 * Builds the ordered list of VIP benefits that PromoAdapter shows, each with an index, an icon and
 * resource text. The likes and profile-viewer texts use plurals filled with their counts. The
 * viewers entry is left out when showIfViewedFeaturePromo is true, which gives eight items instead
 * of nine, and the indices then skip 3 rather than being renumbered.
 */
package vip.join;

import android.content.Context;
import android.content.res.Resources;

import com.obbevio.R;

import java.util.ArrayList;

public final class PromoItemFactory {

  public final ArrayList<PromoItem> items = new ArrayList<>();

  public PromoItemFactory(Context context, int likesCount, boolean showIfViewedFeaturePromo,
      int recentlyViewedCount) {
    Resources resources = context.getResources();

    // Counts below 2, including 0 and negatives, become 1, so a count of 0 reads as 1 in the
    // plural text, while 5 stays 5.
    likesCount = likesCount > 1 ? likesCount : 1;
    recentlyViewedCount = recentlyViewedCount > 1 ? recentlyViewedCount : 1;

    items.add(new PromoItem(0, R.drawable.ic_vip_join_general,
        resources.getString(R.string.vip_join_sub_general)));

    // The count is passed twice: once to pick the plural form and once to fill its placeholder.
    String s = resources.getQuantityString(R.plurals.vip_join_sub_likes_you, likesCount,
        likesCount);
    items.add(new PromoItem(1, R.drawable.ic_vip_join_likes_you, s));

    items.add(new PromoItem(2, R.drawable.ic_vip_meetme_undo,
        resources.getString(R.string.vip_join_meetme_undo)));

    if (!showIfViewedFeaturePromo) {
      s = resources.getQuantityString(R.plurals.vip_join_sub_profile_viewers, recentlyViewedCount,
          recentlyViewedCount);
      items.add(new PromoItem(3, R.drawable.ic_vip_join_viewers, s));
    }

    items.add(new PromoItem(4, R.drawable.ic_vip_join_messages,
        resources.getString(R.string.vip_join_sub_read_messages)));

    items.add(new PromoItem(5, R.drawable.ic_vip_join_ad_free,
        resources.getString(R.string.vip_join_sub_add_free)));

    items.add(new PromoItem(6, R.drawable.ic_vip_join_hot_user,
        resources.getString(R.string.vip_join_sub_hot_user)));

    items.add(new PromoItem(7, R.drawable.ic_vip_join_new_user,
        resources.getString(R.string.vip_join_sub_new_users)));

    items.add(new PromoItem(8, R.drawable.ic_vip_join_support,
        resources.getString(R.string.vip_join_sub_support)));
  }
}
