package com.obbevio.preferences.user;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The string preference "meet_me_undo_player": the JSON of the last Meet Me player that can be
 * brought back by undo.
 */
public class UserMeetMeUndoPlayerPref extends StringPreference {
    private final TaggedApiConverter mConverter;

    public UserMeetMeUndoPlayerPref(UserPreferences preferences, TaggedApiConverter converter) {
        super(preferences, "meet_me_undo_player");
        mConverter = converter;
    }

    /**
     * The stored player, or null when none is stored or it can't be read.
     */
    @Nullable
    public MeetmePlayer getPlayer() {
        return mConverter.fromJson(get(), MeetmePlayer.class, null);
    }

    /**
     * Stores player as the one undo brings back.
     */
    public void setPlayer(MeetmePlayer player) {
        set(mConverter.toJson(player));
    }
}
