package io.wondrous.sns.levels.progress;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.levels.LevelGroup;

/**
 * A level group as the user stands in it: unlocked once the user reached its lowest level, with
 * the title the group's tab shows.
 */
public final class UserLevelGroup {

    @NonNull
    public final LevelGroup levelGroup;

    public final boolean isUnlocked;

    @NonNull
    public final String label;

    public UserLevelGroup(@NonNull LevelGroup levelGroup, boolean isUnlocked, @NonNull String label) {
        this.levelGroup = levelGroup;
        this.isUnlocked = isUnlocked;
        this.label = label;
    }

    @NonNull
    public LevelGroup levelGroup() {
        return levelGroup;
    }
}
