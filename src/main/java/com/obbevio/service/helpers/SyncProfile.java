/*
 * Bundles what one user's profile sync needs: the user's contract, the profile and user APIs, the
 * batch-call factory, and the country-code and validation-timestamp preferences. The constructor
 * sets each field once and every field is final, so an instance carries a fixed set of
 * collaborators.
 */
package com.obbevio.service.helpers;

import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;

/**
 * One user's profile sync: the user's contract, the APIs that fetch the profile and the two
 * preferences that mirror the signed-in user's profile.
 */
public class SyncProfile {
    private final ContractFacade mContractFacade;
    private final ProfileApi mProfileApi;
    private final UserApi mUserApi;
    private final BatchCall.Factory mBatchFactory;
    /**
     * These two preferences belong to the user whose contract is held above.
     */
    private final UserCountryCodePref mUserCountryCodePref;
    private final UserValidationTimestampPref mUserValidationTimestampPref;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public SyncProfile(ContractFacade contractFacade, ProfileApi profileApi, UserApi userApi,
            BatchCall.Factory batchFactory, UserCountryCodePref userCountryCodePref,
            UserValidationTimestampPref userValidationTimestampPref) {
        mContractFacade = contractFacade;
        mProfileApi = profileApi;
        mUserApi = userApi;
        mBatchFactory = batchFactory;
        mUserCountryCodePref = userCountryCodePref;
        mUserValidationTimestampPref = userValidationTimestampPref;
    }
}
