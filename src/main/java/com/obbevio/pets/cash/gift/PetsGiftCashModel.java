/*
 * Folds two loaded pet results and a pets config into one Result for the gift screen. Combiner has
 * the shape of a three-input Rx function, so it can merge three streams. It yields a model only
 * when both pet results carry data. Otherwise it passes on the first error it finds.
 */
package com.obbevio.pets.cash.gift;

import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.rx.Result;

import java.math.BigDecimal;

import rx.functions.Func3;

/**
 * What the gift screen loads: the sender's pet, the user who receives the cash and the fee rate
 * taken from the gift.
 */
public class PetsGiftCashModel {
    public final Pet pet;
    public final User user;
    public final BigDecimal feeRate;

    public PetsGiftCashModel(Pet pet, User user, BigDecimal feeRate) {
        this.pet = pet;
        this.user = user;
        this.feeRate = feeRate;
    }

    public static class Combiner implements Func3<Result<Pet>, Result<Pet>, PetConfig, Result<PetsGiftCashModel>> {
        @Override
        public Result<PetsGiftCashModel> call(Result<Pet> sender, Result<Pet> receiver, PetConfig feeDetails) {
            // The order here decides whose error wins: when both sender and receiver failed, the
            // sender's error is returned.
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
                // The second loop checks the same two results as the first, so this line is
                // reached only if a result changed between the loops.
                throw new RuntimeException("None of results is failed");
            }
            // The fee rate comes from the config, not from either pet result.
            PetsGiftCashModel model = new PetsGiftCashModel(sender.data, receiver.data, feeDetails.giftCashFeeRate());
            return Result.ofData(model);
        }
    }
}
