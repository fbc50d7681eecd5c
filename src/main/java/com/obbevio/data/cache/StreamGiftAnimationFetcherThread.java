/*
 * Background thread that adds animation data to stream gifts held in a shared map keyed by sku id.
 * For each gift marked animated that has a non-empty animation URI, it fills in the URI template,
 * downloads the file through Glide, and blocks until the download finishes. It then parses the
 * file as JSON and puts a copy of the gift carrying that JSON back under the same key. Anyone
 * holding the same map sees gifts gain their animation one at a time. A failed download leaves
 * that gift unchanged, and the loop moves on.
 */
package com.obbevio.data.cache;

import android.text.TextUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestFutureTarget;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.util.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class StreamGiftAnimationFetcherThread extends Thread {

    public final Map<String, StreamGift> mGiftsMap;
    public final RequestManager mRequestManager;

    public StreamGiftAnimationFetcherThread(Map<String, StreamGift> giftsMap,
        RequestManager requestManager) {
        mGiftsMap = giftsMap;
        mRequestManager = requestManager;
    }

    @Override
    public void run() {
        // Iterates over a copy of the keys, so the put below replaces values without changing the
        // set being walked.
        for (String skuId : new ArrayList<>(mGiftsMap.keySet())) {
            StreamGift giftSku = mGiftsMap.get(skuId);
            // Boolean.TRUE.equals treats a null isAnimated as not animated.
            if (Boolean.TRUE.equals(giftSku.isAnimated())
                && !TextUtils.isEmpty(giftSku.animationUri())) {
                // The stored URI is a format template with "android" as its one argument;
                // Locale.US keeps the formatting independent of the device locale.
                String giftUri = String.format(Locale.US, giftSku.animationUri(), "android");

                // Download the animation file at its original size and wait for it on this thread
                RequestBuilder<File> builder = mRequestManager
                    .download(giftUri);
                // submit() waits on a RequestFutureTarget of the original size, called back directly
                RequestFutureTarget<File> requestFutureTarget =
                    (RequestFutureTarget<File>) builder.submit();

                try {
                    // Blocks this thread until Glide delivers the file; download failures arrive
                    // as ExecutionException.
                    File file = requestFutureTarget.get();
                    JSONObject animationJson = JsonUtils.readJson(file);

                    // Builds a new gift from the old one plus the parsed JSON rather than changing
                    // the existing object.
                    StreamGift gift = giftSku.toBuilder().animationJson(animationJson).build();

                    mGiftsMap.put(skuId, gift);
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
