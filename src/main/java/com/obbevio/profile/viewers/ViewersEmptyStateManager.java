/*
 * Chooses and fills the empty or upsell view of the profile viewers list. The constructor picks a
 * link id from the source and reads threshold from viewCountPref. When the stub inflates,
 * onInflated stores the view and runs updateEmptyState. That method picks one of four view types
 * in priority order (data or no viewers, then bundle or purchasable, then photos or plain VIP),
 * fills the texts, and wires the action button to onActionClicked, which follows the same order.
 * Callers set hasData, bundleCount and the photo ids, and call updatePhotos, which decides
 * hasPhotos. emptyView is dereferenced, so both update methods need the stub inflated first.
 */
package com.obbevio.profile.viewers;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.browse.BrowseActivity;
import com.obbevio.experiments.variant.ProfileViewersVCVariant;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.preferences.user.UserVipViewersViewCountPref;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.RunUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.FlashyImagesView;
import com.obbevio.view.FlashyImagesView$1;
import com.obbevio.vip.join.VipJoinActivity;

public class ViewersEmptyStateManager {

  private static final String SOURCE_PROFILE_VIEWERS = "profile.profile_viewers";
  private static final String SOURCE_HOME_PROFILE = "home.profile";
  private static final String PROFILE_VIEWERS_JOIN_VIP = "profile_viewers.join_vip";

  /**
   * Null when the source matches neither known source. It is passed on to the VIP join screen.
   */
  public final String linkId;
  public boolean hasData;
  public final Fragment fragment;
  public final ViewersManagerCallback managerCallback;
  public View emptyView;
  public final ViewStub emptyViewStub;
  public final int requestCode;
  public final TaggedImageLoader imageLoader;
  public FlashyImagesView flashyImagesView;

  public boolean hasPhotos;
  public String photoUserId1;
  public String photoUserId2;
  public String photoUserId3;
  public int viewersCount;

  public int bundleCount;
  public ProfileViewersVCVariant vcVariant;
  /**
   * Pref value read once at construction. Later inc() calls only affect managers built afterwards.
   */
  public final int threshold;
  public int price;
  public UserVipViewersViewCountPref viewCountPref;

  public ViewersEmptyStateManager(Fragment fragment, ViewersManagerCallback managerCallback, View parentView,
      int viewersCount, int requestCode, String source, TaggedImageLoader imageLoader, ProfileViewersVCVariant vcVariant, int price, UserVipViewersViewCountPref viewCountPref) {
    emptyViewStub = parentView.findViewById(R.id.empty);
    this.fragment = fragment;
    this.managerCallback = managerCallback;
    this.requestCode = requestCode;
    this.viewersCount = viewersCount;

    // Link id reported to the VIP join screen, depending on where the viewers list is shown
    switch (source) {
      case SOURCE_PROFILE_VIEWERS:
        linkId = "profile.profile_viewers.join_vip";
        break;
      case SOURCE_HOME_PROFILE:
        // Note that the home-profile source gets a different link id from the profile-viewers
        // source.
        linkId = PROFILE_VIEWERS_JOIN_VIP;
        break;
      default:
        linkId = null;
        break;
    }

    this.imageLoader = imageLoader;

    this.vcVariant = vcVariant;
    this.price = price;
    this.viewCountPref = viewCountPref;
    threshold = viewCountPref.get();
  }

  public final void updateEmptyState() {
    // Zero viewers counts as having data, so no upsell is shown when there is nothing to reveal.
    boolean hasData = this.hasData || viewersCount == 0;
    // For example, with price 3 and a pref value of 2, buying is off. Once the pref reaches 3, a
    // newly built manager allows it.
    boolean canBuy = vcVariant.canBuy() && threshold >= price;

    EmptyStateManager.EmptyViewType viewType;
    if (hasData) {
      viewType = EmptyStateManager.EmptyViewType.PROFILE_VIEWERS;
    } else if (bundleCount > 0 || canBuy) {
      viewType = EmptyStateManager.EmptyViewType.PROFILE_VIEWERS_PURCHASE;
      // The purchase state always shows the static image, never the flashy photos.
      ViewUtils.setVisible(flashyImagesView, false);
      ViewUtils.setVisible(emptyView.findViewById(R.id.empty_view_image), true);
    } else {
      // The VIP or flashy state bumps the view-count pref through runOnce, keyed on this manager.
      // This is how the count toward the purchase threshold grows.
      RunUtils.runOnce(this, () -> viewCountPref.inc());
      viewType = hasPhotos ? EmptyStateManager.EmptyViewType.PROFILE_VIEWERS_FLASHY
          : EmptyStateManager.EmptyViewType.PROFILE_VIEWERS_VIP;
    }
    // hasData and canBuy are captured now, but onActionClicked reads bundleCount at click time.
    EmptyStateManager.populate(emptyView, viewType, null,
        v -> onActionClicked(hasData, canBuy, v));

    if (!hasData) {
      Resources res = fragment.getResources();
      String title = res.getQuantityString(
          R.plurals.profile_viewers_join_vip_title2,
          viewersCount, viewersCount);

      // For example, with 150 viewers every "150" in the title is replaced by the more_than_99
      // text.
      if (viewersCount >= 100) {
        title = title.replace(String.valueOf(viewersCount), res.getString(R.string.more_than_99));
      }

      TextView titleView = emptyView.findViewById(R.id.title);
      titleView.setText(title);

      // The VIP and flashy states keep their default subtitles and action.
      if (bundleCount <= 0 && !canBuy) {
        return;
      }

      String subtitle;
      String subtitle2;
      String action;

      // A bundle takes priority over buying, matching the order in onActionClicked.
      if (bundleCount > 0) {
        subtitle = res.getQuantityString(R.plurals.bundle_pack_profile_viewers_description_line_1,
            bundleCount, bundleCount);
        subtitle2 = res.getString(R.string.bundle_pack_profile_viewers_description_line_2);
        action = res.getString(R.string.bundle_pack_activate_view_button);
      } else {
        String durationString = res.getQuantityString(vcVariant.getDurationTemplate(),
            vcVariant.getDuration(), vcVariant.getDuration());

        subtitle = res.getString(R.string.profile_viewers_purchase_line_1);
        subtitle2 = res.getString(R.string.profile_viewers_purchase_line_2, durationString);
        // The button shows the variant's price, not the price field used for canBuy.
        action = res.getString(R.string.vip_vc_price, vcVariant.getPrice());
      }

      TextView subtitleView = emptyView.findViewById(R.id.subtitle);
      subtitleView.setText(subtitle);

      TextView subtitleView2 = emptyView.findViewById(R.id.subtitle2);
      subtitleView2.setVisibility(View.VISIBLE);
      subtitleView2.setText(subtitle2);

      // Skipped when the inflated layout has no action button. getWidth() is 0 until emptyView is
      // laid out.
      TextView actionButton = emptyView.findViewById(R.id.action_button);
      if (actionButton != null) {
        actionButton.setWidth(emptyView.getWidth());
      }

      actionButton = emptyView.findViewById(R.id.action_button);
      if (actionButton != null) {
        actionButton.setText(action);
      }

    }
  }

  public void onActionClicked(boolean hasData, boolean canBuy, View v) {
    // Every action click reports onEmptyStateShown before the branch runs.
    managerCallback.onEmptyStateShown();

    if (hasData) {
      BrowseActivity.start(fragment.getActivity());
    }

    else if (bundleCount > 0) {
      managerCallback.onBundleActivate();
    }

    else if (canBuy) {
      managerCallback.onVipPurchase(true);
    }

    else {
      VipJoinActivity.VipJoinParamsActivity params = VipJoinActivity.builder();
      params.pinchpoint = Pinchpoint.PROFILE_VIEWERS;
      params.linkId = linkId;
      // The join screen's result returns to the fragment with requestCode.
      params.startFromFragment(fragment, requestCode);
    }

  }

  /**
   * The cast requires flashy_image_view to be a FlashyImagesView. The image loader is set before
   * the first update uses the view.
   */
  public void onInflated(ViewStub stub, View inflatedView) {
    emptyView = inflatedView;
    flashyImagesView = (FlashyImagesView) inflatedView.findViewById(R.id.flashy_image_view);
    flashyImagesView.setImageLoader(imageLoader);
    updateEmptyState();
  }

  public final void updatePhotos() {
    // Photos are used only with a loader, all three user ids non-empty, and no bundle, because
    // bundles use the purchase view.
    boolean hasPhotos = imageLoader != null
        && !TextUtils.isEmpty(photoUserId1)
        && !TextUtils.isEmpty(photoUserId2)
        && !TextUtils.isEmpty(photoUserId3)
        && bundleCount <= 0;

    if (hasPhotos) {
      FlashyImagesView view = flashyImagesView;
      if (view.imageLoader != null
          && !TextUtils.isEmpty(photoUserId1)
          && !TextUtils.isEmpty(photoUserId2)
          && !TextUtils.isEmpty(photoUserId3)) {
        // The first photo loads straight into its image. The second and third load through
        // FlashyImagesView$1 targets wrapping their images.
        view.imageLoader.loadUserPhoto(photoUserId1, view.firstImage);
        view.imageLoader.loadUserPhoto(photoUserId2, new FlashyImagesView$1(view, view.secondImage));
        view.imageLoader.loadUserPhoto(photoUserId3, new FlashyImagesView$1(view, view.thirdImage));
      } else {
        view.setVisibility(View.GONE);
      }
      this.hasPhotos = true;
    } else {
      this.hasPhotos = false;
    }

    // The flashy photos and the static image are shown exclusively of each other.
    ViewUtils.setVisible(flashyImagesView, this.hasPhotos);
    ViewUtils.setVisible(emptyView.findViewById(R.id.empty_view_image), !this.hasPhotos);
  }
}
