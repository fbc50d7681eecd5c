/*
 * Fetches a profile, writes it to local storage and reports the outcome to a callback. syncProfile
 * calls the profile API, hands the result to storeProfile, then signals success. On a
 * PinchpointError it stores a profile holding only the requested user id in place of the real one,
 * then reports the error code.
 */
package com.obbevio.service.helpers;

import android.content.ContentValues;
import android.text.TextUtils;

import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.error.PinchpointError;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.ProfileCursorMapper;
import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.StringPreference;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.ContentOperationsBuilder;

import retrofit.RetrofitError;

public final class ProfileServiceHelper {
    public static void storeProfile(ContractFacade contractFacade, Profile user,
                                    LongPreference userValidationTimestampPref, StringPreference userCountryCodePref) {
        // TextUtils.equals compares by content and counts two nulls as equal, so the two cached
        // preferences change only for the signed-in account's own profile.
        if (TextUtils.equals(contractFacade.accountId, user.userId())) {
            userValidationTimestampPref.set(user.validationTimestamp());
            userCountryCodePref.set(user.countryCode());
        }
        ContentValues userContentValues = ProfileCursorMapper.toUserContentValues(user);
        ContentValues profileContentValues = ProfileCursorMapper.toContentValues(user);
        // Both rows are queued on one builder and applied by a single execute call, so the users
        // and profiles tables are written together.
        ContentOperationsBuilder operations = contractFacade.newOperationsBuilder();
        operations.insert(contractFacade.usersContract.contentUri, userContentValues);
        operations.insert(contractFacade.profiles.contentUri, profileContentValues);
        operations.execute();
    }

    public static void syncProfile(ContractFacade contractFacade, ProfileApi profileApi, String userId, boolean profileOption, Callback<Void> callback, LongPreference userValidationTimestampPref, StringPreference userCountryCodePref) {
        try {
            storeProfile(contractFacade, profileApi.getProfile(userId, profileOption), userValidationTimestampPref, userCountryCodePref);
            callback.onSuccess(null);
        } catch (TaggedError e) {
            // Only a PinchpointError stores the placeholder; any other TaggedError leaves local
            // data as it was but still reports its code.
            if (e instanceof PinchpointError) {
                Profile emptyProfile = Profile.builder().userId(userId).build();
                ContentValues userContentValues = ProfileCursorMapper.toUserContentValues(emptyProfile);
                ContentValues contentValues = ProfileCursorMapper.toContentValues(emptyProfile);
                ContentOperationsBuilder operations = contractFacade.newOperationsBuilder();
                operations.insert(contractFacade.usersContract.contentUri, userContentValues);
                operations.insert(contractFacade.profiles.contentUri, contentValues);
                operations.execute();
            }
            callback.onError(e.getCode());
        } catch (RetrofitError ignored) {
            // Retrofit failures report -2 and every other exception reports -1; the more specific
            // catch has to come before the general one.
            callback.onError(-2);
        } catch (Exception ignored) {
            callback.onError(-1);
        }
    }
}
