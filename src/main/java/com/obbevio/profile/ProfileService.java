package com.obbevio.profile;

import androidx.annotation.Nullable;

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
 * tables. ProfileApi holds no update endpoint yet, so an update ends in an error.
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
        throw new UnsupportedOperationException("ProfileApi has no update endpoint");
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
