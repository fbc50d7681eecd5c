package com.obbevio.pets.cash.gift;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.rx.Result;

import rx.functions.Func3;

/**
 * Zip combiner. It needs both pets to have data, while the config is used as given.
 */
public class PetsGiftCashModel$1 implements Func3<Result<Pet>, Result<Pet>, PetConfig, Result<PetsGiftCashModel>> {
  @Override
  public Result<PetsGiftCashModel> call(Result<Pet> sender, Result<Pet> receiver, PetConfig feeDetails) {
    Result[] results = {sender, receiver};
    boolean allSucceeded = true;
    for (Result result : results) {
      if (!result.hasData()) {
        allSucceeded = false;
        break;
      }
    }
    if (!allSucceeded) {
      // Fail with the error of the first failed result
      for (Result result : results) {
        if (!result.hasData()) {
          return Result.failure(result.error);
        }
      }
      // This line cannot be reached, because allSucceeded is false only when a result lacks data.
      throw new RuntimeException("None of results is failed");
    }
    PetsGiftCashModel model = new PetsGiftCashModel(sender.data, receiver.data, feeDetails.giftCashFeeRate());
    return Result.ofData(model);
  }
}
