package com.obbevio.pets.cash.gift;

import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;

import java.math.BigDecimal;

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
}
