package com.obbevio.pets.config;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The string preference "pet_config": the JSON of the user's pets config.
 */
public class UserPetConfigPreference extends StringPreference {
    private final TaggedApiConverter mConverter;

    public UserPetConfigPreference(UserPreferences preferences, TaggedApiConverter converter) {
        super(preferences, "pet_config");
        mConverter = converter;
    }

    /**
     * The stored config, or null when none is stored or it can't be read.
     */
    @Nullable
    public PetConfig getConfig() {
        return mConverter.fromJson(get(), PetConfig.class, null);
    }
}
