/*
 * Maps hot stuff levels 6 through 25 to badge drawables, pairing each level string with the
 * drawable numbered one above it, so LEVEL_6 uses hot_stuff_7. As a PetAchievementBadge it sits
 * beside the default badge, and PetsAchievementsAdapter resolves a row's rank against values()
 * with EnumUtils.findByNameIgnoreCase.
 */
package com.obbevio.pets.achievements;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

public enum HotStuffAchievement implements PetAchievementBadge {
    LEVEL_6("6", R.drawable.hot_stuff_7),
    LEVEL_7("7", R.drawable.hot_stuff_8),
    LEVEL_8("8", R.drawable.hot_stuff_9),
    LEVEL_9("9", R.drawable.hot_stuff_10),
    LEVEL_10("10", R.drawable.hot_stuff_11),
    LEVEL_11("11", R.drawable.hot_stuff_12),
    LEVEL_12("12", R.drawable.hot_stuff_13),
    LEVEL_13("13", R.drawable.hot_stuff_14),
    LEVEL_14("14", R.drawable.hot_stuff_15),
    LEVEL_15("15", R.drawable.hot_stuff_16),
    LEVEL_16("16", R.drawable.hot_stuff_17),
    LEVEL_17("17", R.drawable.hot_stuff_18),
    LEVEL_18("18", R.drawable.hot_stuff_19),
    LEVEL_19("19", R.drawable.hot_stuff_20),
    LEVEL_20("20", R.drawable.hot_stuff_21),
    LEVEL_21("21", R.drawable.hot_stuff_22),
    LEVEL_22("22", R.drawable.hot_stuff_23),
    LEVEL_23("23", R.drawable.hot_stuff_24),
    LEVEL_24("24", R.drawable.hot_stuff_25),
    LEVEL_25("25", R.drawable.hot_stuff_26),
    ;

    /**
     * Level number as text, returned by toString.
     */
    public final String mCode;
    @DrawableRes
    public final int mDrawableResId;

    HotStuffAchievement(String code, int drawableResId) {
        mCode = code;
        mDrawableResId = drawableResId;
    }

    @Override
    public int getDrawableResId() {
        return mDrawableResId;
    }

    /**
     * Yields "25" for LEVEL_25 instead of the constant name.
     */
    @Override
    public String toString() {
        return mCode;
    }
}
