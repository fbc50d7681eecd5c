/*
 * Maps frequent shopper levels 0 through 19 to badge drawables, and each constant pairs its level
 * as a string with the drawable numbered one higher, so LEVEL_0 uses frequent_shopper_1. Being a
 * PetAchievementBadge lets it share a variable with the default badge, and PetsAchievementsAdapter
 * resolves a row's rank against values() through EnumUtils.findByNameIgnoreCase.
 */
package com.obbevio.pets.achievements;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

public enum FrequentShopperAchievement implements PetAchievementBadge {
    LEVEL_0("0", R.drawable.frequent_shopper_1),
    LEVEL_1("1", R.drawable.frequent_shopper_2),
    LEVEL_2("2", R.drawable.frequent_shopper_3),
    LEVEL_3("3", R.drawable.frequent_shopper_4),
    LEVEL_4("4", R.drawable.frequent_shopper_5),
    LEVEL_5("5", R.drawable.frequent_shopper_6),
    LEVEL_6("6", R.drawable.frequent_shopper_7),
    LEVEL_7("7", R.drawable.frequent_shopper_8),
    LEVEL_8("8", R.drawable.frequent_shopper_9),
    LEVEL_9("9", R.drawable.frequent_shopper_10),
    LEVEL_10("10", R.drawable.frequent_shopper_11),
    LEVEL_11("11", R.drawable.frequent_shopper_12),
    LEVEL_12("12", R.drawable.frequent_shopper_13),
    LEVEL_13("13", R.drawable.frequent_shopper_14),
    LEVEL_14("14", R.drawable.frequent_shopper_15),
    LEVEL_15("15", R.drawable.frequent_shopper_16),
    LEVEL_16("16", R.drawable.frequent_shopper_17),
    LEVEL_17("17", R.drawable.frequent_shopper_18),
    LEVEL_18("18", R.drawable.frequent_shopper_19),
    LEVEL_19("19", R.drawable.frequent_shopper_20),
    ;

    /**
     * Level number as text, what toString returns instead of the constant name.
     */
    public final String mCode;
    @DrawableRes
    public final int mDrawableResId;

    FrequentShopperAchievement(String code, int drawableResId) {
        mCode = code;
        mDrawableResId = drawableResId;
    }

    @Override
    public int getDrawableResId() {
        return mDrawableResId;
    }

    /**
     * String conversion gives "0" for LEVEL_0 rather than "LEVEL_0".
     */
    @Override
    public String toString() {
        return mCode;
    }
}
