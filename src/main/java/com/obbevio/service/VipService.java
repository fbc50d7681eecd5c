/*
 * Answers VIP questions by calling VipApi and passing the results to callbacks. isVipAndCanceled
 * also saves the status in the user's profile row through ContractFacade and in VipSync before it
 * reports.
 */
package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.obbevio.api.v1.VipApi;
import com.obbevio.api.v1.response.VipCancelResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IVipService;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.VipStatus;

import javax.inject.Inject;

public class VipService extends TaggedService implements IVipService {

    public static final String TAG = "VipService";

    @Inject public VipApi mVipApi;
    @Inject public VipSync mVipSync;

    public VipService() {
        super("VipService");
    }

    @Override
    public void isVip(String loggedInUserId,
            Callback<Boolean> callback) {
        boolean isVip = mVipApi.isVip();
        callback.onSuccess(isVip);
    }

    @Override
    public void isVipCanceled(String loggedInUserId, Callback<Boolean> callback) {
        callback.onSuccess(mVipApi.isVipCanceled());
    }

    @Override
    public void isVipAndCanceled(String loggedInUserId, Callback<VipStatus> callback) {
        // The facade is fetched before the API calls and is then used only by saveVipStatus.
        ContractFacade contract = contract(loggedInUserId);

        boolean isVip = mVipApi.isVip();
        // Cancellation is asked only for a VIP user, so a non-VIP user always gets (false, false).
        boolean isVipCanceled = false;
        if (isVip) {
            isVipCanceled = mVipApi.isVipCanceled();
        }
        // Saved before the callback runs, so the profile row already holds the status that the
        // callback reports.
        saveVipStatus(contract, loggedInUserId, isVip, isVipCanceled);

        callback.onSuccess(new VipStatus(isVip, isVipCanceled));
    }

    private void saveVipStatus(ContractFacade contract, String loggedInUserId, boolean isVip,
            boolean isVipCanceled) {
        ContentValues values = new ContentValues();
        values.put("is_vip", isVip);
        values.put("is_vip_canceled", isVipCanceled);
        Uri profileUri = contract.profiles.itemUri(loggedInUserId);
        // With a null selection, the update targets only the row behind the user's item URI.
        contract.contentResolver.update(profileUri, values, null, null);
        // VipSync gets only the VIP flag and not the canceled flag.
        mVipSync.setVip(isVip);
    }

    @Override
    public void cancelVipSubscription(String loggedInUserId,
            Callback<VipCancelResponse> callback) {
        VipCancelResponse response = mVipApi.cancelSubscription();
        callback.onSuccess(response);
    }

    /**
     * Must run off the main thread. The callback is optional, and without one the result is
     * discarded.
     */
    @WorkerThread
    @Override
    public void syncVipSubscriptionExpiration(@Nullable Callback<Boolean> callback) {
        boolean needUpdate = mVipApi.syncPlaySubscriptionExpirationTime();
        if (callback != null) {
            callback.onSuccess(needUpdate);
        }
    }

}
