/*
 * View holder for an MREC ad cell in the photo gallery. Its prev and next arrows forward clicks to
 * an AdNavigationListener, and bindCursor shows each arrow only where a neighbouring item exists.
 * The lifecycle hooks drive the ad view: onAttach destroys the current ad, onBind resumes it, and
 * onUnbind tears down the banner held by the container.
 */
package com.obbevio.profile.photos.ads;

import android.database.Cursor;
import android.view.View;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.R;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.pool.MrecAdContainerView;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.util.ViewUtils;

public class GalleryAdViewHolder
  extends CursorViewHolderAdapterBridge<MrecAdContainerView, CursorDataHolder> {

    public final MrecAdContainerView adView;
  public final RecyclerCursorAdapter adapter;

  public final View prevArrow;

  public final View nextArrow;

  public GalleryAdViewHolder(
    RecyclerCursorAdapter adapter,
    MrecAdContainerView adView,
    AdNavigationListener navigationListener) {

    super(adView, CursorDataHolder.EMPTY);

    this.adapter = adapter;

    this.adView = adView;

    // The ad layout must contain both arrow ids, or setOnClickListener fails on a null view.
    prevArrow = adView.findViewById(R.id.gallery_ad_arrow_prev);
    prevArrow.setOnClickListener(view -> navigationListener.onMoveToPrevPhoto());

    nextArrow = this.adView.findViewById(R.id.gallery_ad_arrow_next);
    nextArrow.setOnClickListener(view -> navigationListener.onMoveToNextPhoto());
  }

  @Override
  public void onAttach() {

    adView.destroyAd();
  }

  @Override
  public void onBind() {
    adView.resumeAd();
  }

  @Override
  public void onUnbind() {
    MrecAdContainerView adView = this.adView;
    AdBanner banner = adView.banner;
    if (banner != null) {
      banner.removeListener(adView.adListener);
      adView.adContainer.removeAllViews();
      adView.banner.destroy();
      // Clearing the field makes a repeated unbind skip the teardown at the null check.
      adView.banner = null;
    }
  }

  @Override
  public void bindCursor(Cursor cursor) {
    holder.from(cursor);

    // With three items, position 0 hides prev and shows next, while position 2 shows prev and
    // hides next.
    ViewUtils.setVisible(prevArrow, getAdapterPosition() > 0);
    ViewUtils.setVisible(nextArrow, getAdapterPosition() < (adapter.getItemCount() - 1));
  }

  public interface AdNavigationListener {

    void onMoveToNextPhoto();

    void onMoveToPrevPhoto();
  }
}
