/*
 * Converts between a Pet and its stored rows. toContentValues gives the pets columns, keyed by the
 * pet's user id. toUserContentValues hands the common users columns to UserCursorMapper.
 * fromCursor lets a new Pet read itself from a row joining both tables.
 */
package com.obbevio.model.mapper;

import android.database.Cursor;
import android.content.ContentValues;

import com.obbevio.api.v1.model.pet.Pet;

/**
 * Turns a Pet into its "pets" row and its "users" row.
 */
public final class PetCursorMapper {

    private PetCursorMapper() {
    }

    public static ContentValues toContentValues(Pet pet) {
        ContentValues cv = new ContentValues();
        // The pet's user id keys its pets row, the same id its users row has.
        cv.put("_id", pet.userId());
        cv.put("owner_id", pet.getOwnerId());
        // Money values are stored as the text of toString, and a null stays null in the column.
        cv.put("value", pet.value() != null ? pet.value().toString() : null);
        cv.put("assets", pet.assets() != null ? pet.assets().toString() : null);
        cv.put("cash", pet.cash() != null ? pet.cash().toString() : null);
        cv.put("pet_count", pet.petCount());
        cv.put("buyback_count", pet.buybackCount());
        cv.put("last_purchased", pet.lastPurchased());
        cv.put("tagged_value_rank", pet.taggedValueRank());
        cv.put("tagged_asset_rank", pet.taggedAssetRank());
        cv.put("country_value_rank", pet.countryValueRank());
        cv.put("country_asset_rank", pet.countryAssetRank());
        cv.put("friends_value_rank", pet.friendsValueRank());
        cv.put("friends_asset_rank", pet.friendsAssetRank());
        return cv;
    }

    /**
     * Reads a Pet from a row with the "users" and "pets" columns.
     */
    public static Pet fromCursor(Cursor cursor) {
        Pet pet = new Pet();
        pet.readRow(cursor);
        return pet;
    }

    public static ContentValues toUserContentValues(Pet pet) {
        // A Pet goes in as a User, so only the common users columns are written here.
        return UserCursorMapper.toUserContentValues(pet);
    }
}
