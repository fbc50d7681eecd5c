/*
 * Drives the gift screen. On attach it pushes each balance value to the view, loadGifts shows
 * loading and then either the empty state or the gift list, and selecting a gift sends it behind
 * an overlay spinner and turns the outcome into a view message. The balance and gift-list
 * subscriptions are kept in the base presenter's subscriptions collection.
 */
package com.obbevio.live.stream.gifts;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import java.util.List;

public class StreamGiftPresenter extends MvpRxJavaPresenter<StreamGiftMvp.View> implements StreamGiftMvp.Presenter {

  public final StreamGiftMvp.Model model;

  public StreamGiftPresenter(StreamGiftMvp.Model model) {
    this.model = model;
  }

  @Override
  public void attachView(@NonNull StreamGiftMvp.View view) {
    super.attachView(view);

    // Every balance emission updates the view, not just the first.
    subscriptions.add(model.balance()
        .subscribe(new StubSubscriber<Long>() {
          @Override
          public void onNext(Long balance) {
            ((StreamGiftMvp.View) getView()).showBalance(balance);
          }
        }));
  }

  @Override
  public void loadGifts() {
    ((StreamGiftMvp.View) getView()).showLoading();
    subscriptions.add(
        model.gifts()
            .subscribe(new StubSubscriber<List<StreamGift>>() {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                ((StreamGiftMvp.View) getView()).showLoadingError();
              }

              @Override
              public void onNext(List<StreamGift> gifts) {
                // An empty list gets its own empty state instead of showing content with no gifts.
                if (gifts.isEmpty()) {
                  ((StreamGiftMvp.View) getView()).showContentEmpty();
                } else {
                  ((StreamGiftMvp.View) getView()).showContent();
                  ((StreamGiftMvp.View) getView()).showGifts(gifts);
                }
              }
            }));
  }

  @Override
  public void onGiftSelected(StreamGift gift) {
    ((StreamGiftMvp.View) getView()).showOverlayLoading();
    model.sendGift(gift)
        .subscribe(new StubSubscriber<GiftItem>() {
          @Override
          public void onError(Throwable e) {
            ((StreamGiftMvp.View) getView()).hideOverlayLoading();
            if (e instanceof TaggedError) {
              // The TaggedError code picks the message: 114 shows not enough balance and opens
              // coin purchase, 112 a transaction failure, 113 gold on hold, and any other code a
              // generic error.
              switch (((TaggedError) e).getCode()) {
                case 114:
                  ((StreamGiftMvp.View) getView()).showNotEnoughBalance();
                  ((StreamGiftMvp.View) getView()).navigateToCoinsPurchase();
                  break;
                case 112:
                  ((StreamGiftMvp.View) getView()).showTransactionFail();
                  break;
                case 113:
                  ((StreamGiftMvp.View) getView()).showGoldOnHoldError();
                  break;
                default:
                  ((StreamGiftMvp.View) getView()).showGenericError();
              }
            } else {
              ((StreamGiftMvp.View) getView()).showGenericError();
            }
          }

          @Override
          public void onNext(GiftItem giftItem) {
            ((StreamGiftMvp.View) getView()).hideOverlayLoading();
            ((StreamGiftMvp.View) getView()).showPurchaseSuccess(giftItem);
          }
        });
  }

  @Override
  public void onRechargeSelected() {
    ((StreamGiftMvp.View) getView()).navigateToCoinsPurchase();
  }
}
