/*
 * Supplies a badge's drawable resource id, with a shared default badge.
 */
package com.obbevio.pets.achievements;

import com.obbevio.R;

public interface PetAchievementBadge {
    PetAchievementBadge DEFAULT_BADGE = () -> R.drawable.default_badge;

    int getDrawableResId();
}
