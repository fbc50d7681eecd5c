/*
 * Maps big spender levels 6 through 25 to badge drawables, each constant pairing its level as a
 * string with the drawable numbered one higher, so LEVEL_6 uses big_spender_7. As a
 * PetAchievementBadge it can stand in for the default badge, and PetsAchievementsAdapter resolves
 * a row's rank against values() with EnumUtils.findByNameIgnoreCase.
 */
package com.obbevio.pets.achievements;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

public enum BigSpenderAchievement implements PetAchievementBadge {
    LEVEL_6("6", R.drawable.big_spender_7),
    LEVEL_7("7", R.drawable.big_spender_8),
    LEVEL_8("8", R.drawable.big_spender_9),
    LEVEL_9("9", R.drawable.big_spender_10),
    LEVEL_10("10", R.drawable.big_spender_11),
    LEVEL_11("11", R.drawable.big_spender_12),
    LEVEL_12("12", R.drawable.big_spender_13),
    LEVEL_13("13", R.drawable.big_spender_14),
    LEVEL_14("14", R.drawable.big_spender_15),
    LEVEL_15("15", R.drawable.big_spender_16),
    LEVEL_16("16", R.drawable.big_spender_17),
    LEVEL_17("17", R.drawable.big_spender_18),
    LEVEL_18("18", R.drawable.big_spender_19),
    LEVEL_19("19", R.drawable.big_spender_20),
    LEVEL_20("20", R.drawable.big_spender_21),
    LEVEL_21("21", R.drawable.big_spender_22),
    LEVEL_22("22", R.drawable.big_spender_23),
    LEVEL_23("23", R.drawable.big_spender_24),
    LEVEL_24("24", R.drawable.big_spender_25),
    LEVEL_25("25", R.drawable.big_spender_26),
    ;

    /**
     * Level number as text, returned by toString in place of the constant name.
     */
    public final String mCode;
    @DrawableRes
    public final int mDrawableResId;

    BigSpenderAchievement(String code, int drawableResId) {
        mCode = code;
        mDrawableResId = drawableResId;
    }

    @Override
    public int getDrawableResId() {
        return mDrawableResId;
    }

    /**
     * String conversion yields "6" for LEVEL_6, not "LEVEL_6".
     */
    @Override
    public String toString() {
        return mCode;
    }
}
