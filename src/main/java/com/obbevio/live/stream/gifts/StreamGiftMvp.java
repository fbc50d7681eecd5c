package com.obbevio.live.stream.gifts;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.room.GiftItem;

import java.util.List;

import rx.Observable;

/**
 * Contract of the gift picker in a stream: the model loads the balance and the gifts and sends the
 * one picked, the view shows them and the purchase outcome.
 */
public interface StreamGiftMvp {

  interface Model {
    Observable<Long> balance();

    Observable<List<StreamGift>> gifts();

    Observable<GiftItem> sendGift(StreamGift gift);
  }

  interface View extends MvpView {
    void showBalance(Long balance);

    void showLoading();

    void showLoadingError();

    void showContent();

    void showContentEmpty();

    void showGifts(List<StreamGift> gifts);

    void showOverlayLoading();

    void hideOverlayLoading();

    void showPurchaseSuccess(GiftItem giftItem);

    void showNotEnoughBalance();

    void showTransactionFail();

    void showGoldOnHoldError();

    void showGenericError();

    void navigateToCoinsPurchase();
  }

  interface Presenter extends MvpPresenter<View> {
    void loadGifts();

    void onGiftSelected(StreamGift gift);

    void onRechargeSelected();

    /**
     * Builds the presenter for the stream with the given id.
     */
    interface Factory {
      Presenter create(String streamId);
    }
  }
}
