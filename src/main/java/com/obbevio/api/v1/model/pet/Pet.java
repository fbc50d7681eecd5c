package com.obbevio.api.v1.model.pet;

import com.obbevio.util.CursorUtils;
import android.database.Cursor;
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
     * Sets the fields from a row with the "users" and "pets" columns (the reverse of
     * PetCursorMapper.toContentValues); the owner is known by its id alone.
     */
    @Override
    public void readRow(Cursor cursor) {
        super.readRow(cursor);
        String ownerId = CursorUtils.getStringOrDefault(cursor, "owner_id", null);
        if (ownerId != null) {
            owner = new Pet();
            owner.userId = ownerId;
        }
        value = readBigInteger(cursor, "value");
        assets = readBigInteger(cursor, "assets");
        cash = readBigInteger(cursor, "cash");
        petCount = CursorUtils.getInt(cursor, "pet_count");
        buybackCount = CursorUtils.getInt(cursor, "buyback_count");
        lastPurchased = CursorUtils.getLongOrDefault(cursor, "last_purchased", 0L);
        taggedValueRank = CursorUtils.getInt(cursor, "tagged_value_rank");
        taggedAssetRank = CursorUtils.getInt(cursor, "tagged_asset_rank");
        countryValueRank = CursorUtils.getInt(cursor, "country_value_rank");
        countryAssetRank = CursorUtils.getInt(cursor, "country_asset_rank");
        friendsValueRank = CursorUtils.getInt(cursor, "friends_value_rank");
        friendsAssetRank = CursorUtils.getInt(cursor, "friends_asset_rank");
    }

    @Nullable
    private static BigInteger readBigInteger(Cursor cursor, String column) {
        String text = CursorUtils.getStringOrDefault(cursor, column, null);
        return text != null ? new BigInteger(text) : null;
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
