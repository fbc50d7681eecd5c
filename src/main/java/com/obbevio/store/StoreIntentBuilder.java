package com.obbevio.store;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbevio.store.gold.StoreGoldActivity;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

/**
 * Opens StoreGoldActivity from a fragment, which gets the result back. The extras are those of
 * StoreActivityBuilder, read back by StoreActivityState.
 */
public class StoreIntentBuilder implements StoreActivityExtras {
    public final StoreActivityBuilder.Builder builder = new StoreActivityBuilder.Builder();

    public void setSource(@PaymentLogger.GoldLinkId String linkId) {
        builder.bundle.putString("link_id", linkId);
    }

    public void startForResult(Fragment fragment, int requestCode) {
        builder.bundle.putInt("extra_request_code", requestCode);
        fragment.startActivityForResult(new Intent(fragment.requireContext(), StoreGoldActivity.class)
                .putExtras(builder.bundle), requestCode);
    }
}
