package com.obbevio.profile;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.service.TaggedService;
import com.obbevio.service.helpers.ProfileServiceHelper;

import javax.inject.Inject;

/**
 * Profiles: a refresh fetches the profile from ProfileApi and stores it in the primary user's
 * tables; an update sends one field to ProfileApi under the key the profile stores it.
 */
public class ProfileService extends TaggedService implements IProfileService {

    @Inject public ProfileApi mProfileApi;
    @Inject public UserApi mUserApi;
    @Inject public StreamerApi mStreamerApi;
    @Inject public BatchCall.Factory mBatchFactory;

    public ProfileService() {
        super("ProfileService");
    }

    @Override
    public void updateProfile(String userId, int fieldResId, String value, @Nullable Callback<Boolean> callback) {
        mProfileApi.updateProfile(fieldKey(fieldResId), value);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * The key of the field that an edit screen names by its label: the profile's column for it
     * (ProfileCursorMapper).
     */
    public static String fieldKey(int fieldResId) {
        switch (fieldResId) {
            case R.string.about_me: return "about_me";
            case R.string.status: return "relationship_status";
            case R.string.orientation: return "orientation";
            case R.string.ethnicity: return "ethnicities";
            case R.string.religion: return "religion";
            case R.string.languages: return "languages";
            case R.string.music: return "music";
            case R.string.movies: return "movies";
            case R.string.tv: return "tv";
            case R.string.sports: return "sports";
            case R.string.books: return "books";
            default: throw new IllegalArgumentException("No profile field is labelled " + fieldResId);
        }
    }

    @Override
    public void refreshProfile(String primaryUserId, String userId, @Nullable Callback<Profile> callback) {
        Profile profile = mProfileApi.getProfile(userId, true);
        UserComponent component = userComponent(primaryUserId);
        ProfileServiceHelper.storeProfile(component.contractFacade(), profile,
                component.validationTimestampPref(), component.countryCodePref());
        if (callback != null) {
            callback.onSuccess(profile);
        }
    }
}
