/*
 * Groups static helpers that have no flow between them. The only shared state is a singly linked
 * pool of segments, counted at 8192 bytes each and capped at 64 KiB, guarded by the class lock:
 * obtain takes from the head and recycle pushes back onto it. The other helpers read text, record
 * a consent value, wrap edge-effect calls by platform level and check a billing result bundle.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.EdgeEffect;

import app.core.ConsentStore;
import billing.PurchaseResult;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzb;
import logging.ErrorLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class Helpers {
    /**
     * Bytes currently pooled, 8192 per segment; changed only while holding the class lock.
     */
    public static long poolSize = 0L;

    public static Segment pool;

    /**
     * Pops the pool head under the lock and clears its next link; when the pool is empty, a new
     * Segment is allocated outside the lock.
     */
    public static Segment obtain() {
        synchronized (Helpers.class) {
            Segment result = Helpers.pool;
            if(result != null) {
                Helpers.pool = result.next;
                result.next = null;
                Helpers.poolSize = Helpers.poolSize - 8192L;
                return result;
            }
        }
        return new Segment();
   }

    /**
     * Concatenates lines without separators, so "a\nb" becomes "ab"; closing the reader in finally
     * also closes the stream, even when a read fails.
     */
    public static String readAll(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            reader.close();
        }
        return builder.toString();
    }

    public static void setGdprConsent(int consent, Context context) {
        // Without a context nothing changes, not even the in-memory consent map.
        if(context == null) {
            ErrorLogger logger = ErrorLogger.INSTANCE;
            return;
        }

        if(consent >= 0) {
            ErrorLogger logger = ErrorLogger.INSTANCE;
        }

        // Only 0 and 1 are kept in ConsentStore's map; any other value, e.g. -1, removes the key
        // there yet is still written unchanged to the preferences below.
        if(consent != 0 && consent != 1) {
            ConsentStore.consents.remove("gdpr_privacy_consent");
        } else {
            ConsentStore.consents.put("gdpr_privacy_consent",Integer.toString(consent));
        }

        // apply commits the preference asynchronously, so the method returns before the write
        // reaches disk.
        context.getSharedPreferences("fyber.privacy", 0).edit().putInt("gdpr_consent", consent).apply();
    }

    /**
     * Returns 0 below API 31, where EdgeEffect has no distance query.
     */
    public static float getDistance(EdgeEffect edge) {
        if(Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.h_2.b(edge);
        }

        return 0f;
    }

    // Pools at most 64 KiB of released segments.
    public static void recycle(Segment segment) {
        // The segment must be fully detached or IllegalArgumentException is thrown; shared
        // segments are then dropped rather than pooled.
        if(segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }

        if(segment.shared) {
            return;
        }

        synchronized(Helpers.class) {
            // With 57344 bytes pooled one more segment fits; at 65536 the segment is dropped.
            if(Helpers.poolSize + 8192 > 65536L) {
                return;
            }

            Helpers.poolSize += 8192;
            segment.next = Helpers.pool;
            // Resetting limit and pos makes the segment read as empty when it is obtained again.
            segment.limit = 0;
            segment.pos = 0;
            Helpers.pool = segment;
        }
    }

    /**
     * From API 31 returns the distance the platform call reports; earlier versions apply the pull
     * and report all of deltaDistance as consumed.
     */
    public static float onPull(EdgeEffect edge, float deltaDistance, float displacement) {
        if(Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.h_2.c(edge, deltaDistance, displacement);
        }

        androidx.core.widget.g.a(edge, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Checks in order: bundle non-null, response code 0, all three list keys present, each list
     * non-null, returning on the first failure with its own code (54, 23, 55, 56, 57, 58); success
     * gives code 1. The lists are only checked, never parsed.
     */
    public static PurchaseResult parsePurchases(Bundle bundle, String operation) {
        BillingResult errorResult = com.android.billingclient.api.w0_2.j;
        boolean hasRequiredFields = false;
        if(bundle == null) {
            zzb.zzl("BillingClient", String.format("%s got null owned items list", operation));
            return new PurchaseResult(errorResult, 54);
        }

        int responseCode = zzb.zzb(bundle, "BillingClient");
        String debugMessage = zzb.zzh(bundle, "BillingClient");
        com.android.billingclient.api.p_2 builder = BillingResult.a();
        builder.a = responseCode;
        builder.b = debugMessage;
        BillingResult result = builder.a();
        if(responseCode != 0) {
            zzb.zzl("BillingClient", String.format("%s failed. Response code: %s", operation, responseCode));
            // A non-zero response code returns the result built from the bundle itself rather than
            // the shared error result.
            return new PurchaseResult(result, 23);
        }

        if(bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST") && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            hasRequiredFields = true;
        }

        if(!hasRequiredFields) {
            zzb.zzl("BillingClient", String.format("Bundle returned from %s doesn\'t contain required fields.", operation));
            return new PurchaseResult(errorResult, 55);
        }

        ArrayList skus = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList purchases = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if(skus == null) {
            zzb.zzl("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", operation));
            return new PurchaseResult(errorResult, 56);
        }

        if(purchases == null) {
            zzb.zzl("BillingClient", String.format("Bundle returned from %s contains null purchases list.", operation));
            return new PurchaseResult(errorResult, 57);
        }

        if(signatures == null) {
            zzb.zzl("BillingClient", String.format("Bundle returned from %s contains null signatures list.", operation));
            return new PurchaseResult(errorResult, 58);
        }

        return new PurchaseResult(com.android.billingclient.api.w0_2.k, 1);
    }
}
