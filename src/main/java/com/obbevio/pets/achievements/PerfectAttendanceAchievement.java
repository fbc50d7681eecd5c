/*
 * Maps perfect attendance levels 0 through 19 to badge drawables; every constant pairs its level
 * as a string with the drawable numbered one higher, so LEVEL_19 uses perfect_attendance_20.
 * Implementing PetAchievementBadge lets it replace the default badge, and PetsAchievementsAdapter
 * resolves a cursor row's rank against values() through EnumUtils.findByNameIgnoreCase, passing
 * the default badge as the fallback.
 */
package com.obbevio.pets.achievements;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

public enum PerfectAttendanceAchievement implements PetAchievementBadge {
    LEVEL_0("0", R.drawable.perfect_attendance_1),
    LEVEL_1("1", R.drawable.perfect_attendance_2),
    LEVEL_2("2", R.drawable.perfect_attendance_3),
    LEVEL_3("3", R.drawable.perfect_attendance_4),
    LEVEL_4("4", R.drawable.perfect_attendance_5),
    LEVEL_5("5", R.drawable.perfect_attendance_6),
    LEVEL_6("6", R.drawable.perfect_attendance_7),
    LEVEL_7("7", R.drawable.perfect_attendance_8),
    LEVEL_8("8", R.drawable.perfect_attendance_9),
    LEVEL_9("9", R.drawable.perfect_attendance_10),
    LEVEL_10("10", R.drawable.perfect_attendance_11),
    LEVEL_11("11", R.drawable.perfect_attendance_12),
    LEVEL_12("12", R.drawable.perfect_attendance_13),
    LEVEL_13("13", R.drawable.perfect_attendance_14),
    LEVEL_14("14", R.drawable.perfect_attendance_15),
    LEVEL_15("15", R.drawable.perfect_attendance_16),
    LEVEL_16("16", R.drawable.perfect_attendance_17),
    LEVEL_17("17", R.drawable.perfect_attendance_18),
    LEVEL_18("18", R.drawable.perfect_attendance_19),
    LEVEL_19("19", R.drawable.perfect_attendance_20),
    ;

    /**
     * Level number as text, which toString returns.
     */
    public final String mCode;
    @DrawableRes
    public final int mDrawableResId;

    PerfectAttendanceAchievement(String code, int drawableResId) {
        mCode = code;
        mDrawableResId = drawableResId;
    }

    @Override
    public int getDrawableResId() {
        return mDrawableResId;
    }

    /**
     * String conversion gives "19" for LEVEL_19 rather than "LEVEL_19".
     */
    @Override
    public String toString() {
        return mCode;
    }
}
