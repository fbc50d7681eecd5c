package com.obbevio.live;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.billing.BillingError;
import com.obbevio.billing.BillingErrorMapper;
import com.obbevio.store.StoreAwareFragment;
import com.obbevio.util.ToastUtils;

import javax.inject.Inject;

/**
 * A signed-in screen from which streams open the gold store sheet: while it is started, a
 * StreamStoreStartFragmentLifeCycle.start broadcast shows the sheet.
 */
public abstract class StreamStoreFragment extends StoreAwareFragment {

    /**
     * The interstitial the user graph hands to stream screens (as to TaggedTabsFragment).
     */
    @Inject public AdInterstitial mAdHelperInterstitial;

    public StreamStoreFragment(String name) {
        super(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLifeCycleFromOnCreate(new StreamStoreStartFragmentLifeCycle(this), savedInstanceState);
    }

    @Override
    public void onPurchaseError(@NonNull BillingError error) {
        super.onPurchaseError(error);
        ToastUtils.showToastText(requireContext(), BillingErrorMapper.getString(requireContext(), error));
    }
}
