/*
 * Warms up the signed-in user's data by running three other services' calls one after another on
 * the calling thread: the friends sync, a refresh of the user's own profile, and the privacy
 * settings fetch.
 */
package com.obbevio.service;

import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.pets.PetsService;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.profile.ProfileService;
import com.obbevio.service.interfaces.IStartupService;

import javax.inject.Inject;

/**
 * Warms up the signed-in user's data when the app starts, running the other services' syncs in
 * this service's own call.
 */
public class StartupService extends TaggedService implements IStartupService {

    @Inject public FriendsService mFriendsService;
    @Inject public PetsService mPetsService;
    @Inject public SettingsService mSettingsService;
    @Inject public ProfileService mProfileService;
    @Inject public BrowseService mBrowseService;
    @Inject public PinchpointsSync mPinchpointsSync;
    @Inject public PhotosApi mPhotosApi;
    @Inject public TaggedApiConverter mApiConverter;
    @Inject public String mDeviceAppId;

    public StartupService() {
        super("StartupService");
    }

    @Override
    public void warmUpData(String userId, boolean moveNotSeenMatchesToTop) {
        // A null callback is passed, so this sync reports to no one.
        mFriendsService.performFriendsSync(userId, null);
        // The same id is passed for both users, so the refreshed profile is the user's own.
        mProfileService.refreshProfile(userId, userId, null);
        // StubCallback drops both the settings and any error.
        mSettingsService.getPrivacySettings(userId, new StubCallback<>());
    }
}
