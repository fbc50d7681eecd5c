/*
 * Starts StoreGoldActivity with a Bundle of string extras, either as a plain launch or as a launch
 * for result. Each static helper makes a Builder, whose constructor already puts "route_product"
 * under "extra_route". The helper then adds or overwrites keys on the public bundle and ends with
 * start or startForResult. Only startForResult also writes the request code into the extras, where
 * StoreActivityState reads it back as requestCode.
 */
package com.obbevio.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbevio.store.gold.StoreGoldActivity;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

public class StoreActivityBuilder implements StoreActivityExtras {
    public static void launch(Context context, @PaymentLogger.GoldLinkId String linkId) {
        Builder builder = new Builder();
        builder.bundle.putString("link_id", linkId);
        builder.start(context);
    }

    /**
     * The given extraRoute overwrites the "route_product" default that the Builder constructor
     * stored under the same key.
     */
    public static void launchWithRoute(Context context, String extraRoute, @PaymentLogger.GoldLinkId String linkId) {
        Builder builder = new Builder();
        builder.bundle.putString("extra_route", extraRoute);
        builder.bundle.putString("link_id", linkId);
        builder.start(context);
    }

    public static void launchForResult(Activity activity, @PaymentLogger.GoldLinkId String linkId, int requestCode) {
        Builder builder = new Builder();
        builder.bundle.putString("link_id", linkId);
        builder.startForResult(activity, requestCode);
    }

    /**
     * Always uses request code 726 and starts from the hosting activity, so the result is
     * delivered to that activity. The fragment must be attached, since getActivity() returns null
     * otherwise.
     */
    public static void launchFromFragment(Fragment fragment, String message, @PaymentLogger.GoldLinkId String linkId) {
        Builder builder = new Builder();
        builder.bundle.putString("message", message);
        builder.bundle.putString("link_id", linkId);
        builder.startForResult(fragment.getActivity(), 726);
    }

    public static class Builder {
        /**
         * Callers fill this bundle before calling start or startForResult; the default route is
         * already in it.
         */
        public final Bundle bundle = new Bundle();

        public Builder() {
            bundle.putString("extra_route", "route_product");
        }

        public void start(Context context) {
            context.startActivity(new Intent(context, StoreGoldActivity.class)
                    .putExtras(bundle));
        }

        public void startForResult(Activity activity, int requestCode) {
            // The code goes into the extras as well as into the startActivityForResult call, so
            // the started screen can read it; a launch through start() leaves it absent, and
            // StoreActivityState then reads 0.
            bundle.putInt("extra_request_code", requestCode);
            activity.startActivityForResult(new Intent(activity, StoreGoldActivity.class)
                    .putExtras(bundle), requestCode);
        }
    }
}
