/*
 * Builds and runs one browse card: the factory lambda inflates the card layout and wires a fresh
 * interactor, MVP view and presenter for each holder, sharing only the passed-in image loader,
 * show interactors and flags. The holder registers itself as click listener on the flipper, main
 * image, info area and messaging icon, and onClick routes each click by view id to the card
 * presenter. Binding adds location-icon visibility on top of the base bind.
 */
package com.obbevio.browse.grid.adapter.viewholder;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import com.obbevio.R;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.browse.grid.item.BrowseItemData;
import com.obbevio.browse.grid.item.ShowInteractor;
import com.obbevio.browse.grid.item.card.BrowseItemCardMvpViewImpl;
import com.obbevio.browse.grid.item.card.v2.BrowseItemCardInteractorV2Impl;
import com.obbevio.browse.grid.item.card.v2.BrowseItemCardPresenterV2;
import com.obbevio.browse.grid.item.card.v2.BrowseItemCardPresenterV2Impl;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.callback.OnNavigateToPlayStream;
import com.obbevio.model.Users;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedImageView;

public class BrowseCardViewHolderV2 extends BrowseViewHolderMvp<BrowseItemData> {

  public final BrowseItemCardPresenterV2 cardPresenter;
  public final TaggedImageView messagingIcon;
  public final BrowseImageFlipper imageFlipper;
  public final ImageView locationIcon;

  public BrowseCardViewHolderV2(
      GpsAnchorLinearLayout view,
      BrowseItemCardPresenterV2 presenter,
      TaggedImageLoader imageLoader) {
    super(view, presenter, new BrowseItemData());
    this.cardPresenter = presenter;

    imageFlipper = (BrowseImageFlipper) view.findViewById(R.id.browseItemImageFlipper);
    imageFlipper.setOnClickListener(this);
    imageFlipper.setImageLoader(imageLoader);

    View mainImage = view.findViewById(R.id.browseItemImage);
    mainImage.setOnClickListener(this);

    View infoView = view.findViewById(R.id.browseItemInfo);
    infoView.setOnClickListener(this);

    locationIcon = view.findViewById(R.id.location_icon);
    // The location icon is both kept as a field for bindCursor and handed to the layout as its GPS
    // anchor view.
    view.setGPSAnchorView(locationIcon);

    messagingIcon = view.findViewById(R.id.browseMessagingIcon);
    messagingIcon.setOnClickListener(this);
  }

  public static BrowseViewHolderFactory createFactory(
      TaggedImageLoader imageLoader,
      ShowInteractor imageShowInteractor,
      ShowInteractor iconShowInteractor,
      ShowInteractor detailsShowInteractor,
      UserIdLogInteractor userIdLogInteractor,
      OnNavigateToPlayStream playStreamNavigator,
      boolean topTalentEnabled,
      boolean hidePlayButton,
      boolean boostEnabled
  ) {
    // The adapter argument is not used; each call makes a new layout, interactor, view and
    // presenter, so no presenter state is shared between cards.
    return (adapter, viewGroup) -> {
      GpsAnchorLinearLayout view = (GpsAnchorLinearLayout) ViewUtils.inflate(
          viewGroup.getContext(), R.layout.browse_grid_item_card_view_v2, viewGroup);

      BrowseItemCardInteractorV2Impl interactor = new BrowseItemCardInteractorV2Impl(
          imageShowInteractor,
          iconShowInteractor,
          playStreamNavigator,
          detailsShowInteractor);

      BrowseItemCardMvpViewImpl mvpView = new BrowseItemCardMvpViewImpl(view, imageLoader);

      BrowseItemCardPresenterV2Impl presenter = new BrowseItemCardPresenterV2Impl(
          mvpView, interactor, userIdLogInteractor, topTalentEnabled, hidePlayButton, boostEnabled);

      return new BrowseCardViewHolderV2(
          view,
          presenter,
          imageLoader);
    };
  }

  @Override
  public void bindCursor(Cursor cursor) {
    super.bindCursor(cursor);

    // Runs after the base bind has filled the item data and presenter; the icon is shown only when
    // the row's user uses GPS.
    ViewUtils.setVisibleOrGone(locationIcon, Users.usesGps(cursor));
  }

  @Override
  public void onClick(View view, BrowseItemData cursorData) {
    switch (view.getId()) {
      case R.id.browseItemInfo:
        cardPresenter.onDetailsClick(cursorData);
        break;

      case R.id.browseItemImageFlipper:
      // Both image views lead to onImageClick.
      case R.id.browseItemImage:
        cardPresenter.onImageClick(cursorData);
        break;

      case R.id.browseMessagingIcon:
        cardPresenter.onIconClick(cursorData);
        break;

      // Clicks from any other view are ignored.
      default: break;
    }
  }
}
