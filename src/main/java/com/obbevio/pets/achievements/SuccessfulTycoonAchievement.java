/*
 * Maps successful tycoon levels 6 through 25 to badge drawables; every constant pairs its level as
 * a string with the drawable numbered one above it, so LEVEL_25 uses successful_tycoon_26.
 * Implementing PetAchievementBadge lets it replace the default badge, and PetsAchievementsAdapter
 * resolves a cursor row's rank against values() through EnumUtils.findByNameIgnoreCase, with the
 * default badge as the fallback.
 */
package com.obbevio.pets.achievements;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

public enum SuccessfulTycoonAchievement implements PetAchievementBadge {
    LEVEL_6("6", R.drawable.successful_tycoon_7),
    LEVEL_7("7", R.drawable.successful_tycoon_8),
    LEVEL_8("8", R.drawable.successful_tycoon_9),
    LEVEL_9("9", R.drawable.successful_tycoon_10),
    LEVEL_10("10", R.drawable.successful_tycoon_11),
    LEVEL_11("11", R.drawable.successful_tycoon_12),
    LEVEL_12("12", R.drawable.successful_tycoon_13),
    LEVEL_13("13", R.drawable.successful_tycoon_14),
    LEVEL_14("14", R.drawable.successful_tycoon_15),
    LEVEL_15("15", R.drawable.successful_tycoon_16),
    LEVEL_16("16", R.drawable.successful_tycoon_17),
    LEVEL_17("17", R.drawable.successful_tycoon_18),
    LEVEL_18("18", R.drawable.successful_tycoon_19),
    LEVEL_19("19", R.drawable.successful_tycoon_20),
    LEVEL_20("20", R.drawable.successful_tycoon_21),
    LEVEL_21("21", R.drawable.successful_tycoon_22),
    LEVEL_22("22", R.drawable.successful_tycoon_23),
    LEVEL_23("23", R.drawable.successful_tycoon_24),
    LEVEL_24("24", R.drawable.successful_tycoon_25),
    LEVEL_25("25", R.drawable.successful_tycoon_26),
    ;

    /**
     * Level number as text, which toString returns.
     */
    public final String mCode;
    @DrawableRes
    public final int mDrawableResId;

    SuccessfulTycoonAchievement(String code, int drawableResId) {
        mCode = code;
        mDrawableResId = drawableResId;
    }

    @Override
    public int getDrawableResId() {
        return mDrawableResId;
    }

    /**
     * String conversion gives "25" for LEVEL_25 rather than "LEVEL_25".
     */
    @Override
    public String toString() {
        return mCode;
    }
}
