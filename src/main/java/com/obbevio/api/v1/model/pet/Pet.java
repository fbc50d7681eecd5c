package com.obbevio.api.v1.model.pet;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.User;

import java.math.BigInteger;

/**
 * A user as the pets game shows them: their price, assets and cash, their owner (a pet too, or
 * null), and their ranks among all users, in their country and among their friends.
 */
public class Pet extends User {
    @Nullable private Pet owner;
    private BigInteger value;
    private BigInteger assets;
    private BigInteger cash;
    private int petCount;
    private int buybackCount;
    private long lastPurchased;
    private int taggedValueRank;
    private int taggedAssetRank;
    private int countryValueRank;
    private int countryAssetRank;
    private int friendsValueRank;
    private int friendsAssetRank;
    private boolean optedOut;

    @Nullable
    public Pet owner() {
        return owner;
    }

    public BigInteger value() {
        return value;
    }

    public BigInteger assets() {
        return assets;
    }

    public BigInteger cash() {
        return cash;
    }

    public int petCount() {
        return petCount;
    }

    public int buybackCount() {
        return buybackCount;
    }

    public long lastPurchased() {
        return lastPurchased;
    }

    public int taggedValueRank() {
        return taggedValueRank;
    }

    public int taggedAssetRank() {
        return taggedAssetRank;
    }

    public int countryValueRank() {
        return countryValueRank;
    }

    public int countryAssetRank() {
        return countryAssetRank;
    }

    public int friendsValueRank() {
        return friendsValueRank;
    }

    public int friendsAssetRank() {
        return friendsAssetRank;
    }

    /**
     * The owner's user id, or null when no one owns the pet.
     */
    @Nullable
    public String getOwnerId() {
        return owner != null ? owner.userId() : null;
    }

    public boolean isOptedOut() {
        return optedOut;
    }
}
