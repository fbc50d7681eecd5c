package com.obbevio.util.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IVipService;
import com.obbevio.vip.VipStatus;

/**
 * Keeps the signed-in user's VIP status on the device and refreshes it from the server.
 */
public class VipSync {
    private static final String PREFS_NAME = "vip_sync";
    private static final String KEY_VIP_PREFIX = "is_vip_";

    private final SharedPreferences mPreferences;
    private final IVipService mVipService;
    private final AuthenticationManager mAuthenticationManager;

    public VipSync(Context context, IVipService vipService, AuthenticationManager authenticationManager) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mVipService = vipService;
        mAuthenticationManager = authenticationManager;
    }

    private String key() {
        return KEY_VIP_PREFIX + mAuthenticationManager.getUserId();
    }

    /**
     * The last status stored for the signed-in user; false until one is stored.
     */
    public boolean isVip() {
        return mPreferences.getBoolean(key(), false);
    }

    public void setVip(boolean isVip) {
        mPreferences.edit().putBoolean(key(), isVip).apply();
    }

    /**
     * Asks the server for the signed-in user's status; the VIP service stores it here before the
     * callback hears of it.
     */
    public void sync(Callback<VipStatus> callback) {
        mVipService.isVipAndCanceled(mAuthenticationManager.getUserId(), callback);
    }

    /**
     * Asks the server for the signed-in user's status, with no one to tell.
     */
    public void sync() {
        sync(new StubCallback<>());
    }
}
