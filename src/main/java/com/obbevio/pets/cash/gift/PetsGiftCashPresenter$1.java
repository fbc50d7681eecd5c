package com.obbevio.pets.cash.gift;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.rx.Result;
import com.obbevio.rx.StubSubscriber;

import java.math.BigDecimal;

/**
 * Handles the loaded sender pet, recipient and fee rate, then fills the screen.
 */
public class PetsGiftCashPresenter$1 extends StubSubscriber<Result<PetsGiftCashModel>> {
  public final PetsGiftCashPresenter presenter;

  public PetsGiftCashPresenter$1(PetsGiftCashPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    presenter.showError(e, R.string.pets_gift_cash_error_loading_pets);
    presenter.getView().finishWithError();
  }

  @Override
  public void onNext(Result<PetsGiftCashModel> result) {
    if (result.hasData()) {
      PetsGiftCashModel data = result.data;
      presenter.model = data;
      Pet pet = data.pet;
      User u = data.user;
      BigDecimal f = data.feeRate;
      presenter.getView().updateScreenTitleWithName(u.displayName());
      // cash and feeRate are set before startingCash and setGiftCash, so the limit, fee and
      // remaining amount use loaded values.
      presenter.cash = pet.cash();
      presenter.feeRate = f;
      presenter.getView().startingCash(presenter.cash);
      // The amount typed so far is kept, so a re-emission redraws the field and the totals without
      // resetting them.
      presenter.getView().giftingCash(presenter.giftCash);
      presenter.setGiftCash(presenter.giftCash);
      presenter.getView().showContent();
    } else if (presenter.model == null) {
      onError(result.error);
    }
  }
}
