/*
 * Turns Giphy links in text into displayed animations. parseGiphyUrl pulls the gif id and the
 * matched link text out of a message. loadImage looks the id up in a shared static cache and
 * otherwise fetches the image record through the Giphy service, caching it on success. showImage
 * then picks one rendition URL for a GiphyImageView, first from the size and content limits and
 * then from the available heap.
 */
package com.obbevio.giphy;

import android.text.TextUtils;
import android.util.Pair;

import com.obbevio.giphy.api.model.GiphyImage;
import com.obbevio.giphy.api.model.GiphyImageParameters;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.service.StubCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GiphyUtils {

    /**
     * Group 1 is the whole match starting at "giphy.com"; group 2 is the run of printable
     * non-space ASCII after "gifs/", so the id ends at the first space.
     */
    public static final Pattern giphyUrlPattern =
            Pattern.compile("(giphy.com.*?gifs/([\\x21-\\x7E]*))", Pattern.CASE_INSENSITIVE);

    /**
     * Shared by every caller and keyed by each record's own mId, not by the requested id.
     */
    public static final Map<String, GiphyImage> imageCache = new HashMap<>();

    public static void loadImage(IGiphyService giphyService,
                                 final String gifId,
                                 final GiphyImageView imageView,
                                 final int size,
                                 final boolean preview) {
        GiphyImage giphyImage = imageCache.get(gifId);

        if (giphyImage == null) {
            // The loading state is shown only on a cache miss; onError switches the view to its
            // error state.
            imageView.setLoading(true);
            giphyService.getSingleImage(gifId, new StubCallback<GiphyImage>() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                    imageView.showError();
                }

                @Override
                public void onSuccess(GiphyImage data) {
                    super.onSuccess(data);
                    // The record is cached under its returned id, so if that differs from gifId, a
                    // later call for gifId misses the cache and fetches again.
                    imageCache.put(data.mId, data);
                    //Only display the image if it is the requested gif
                    if (TextUtils.equals(gifId, data.mId)) {
                        showImage(data, imageView, size, preview);
                    }
                }
            });
        } else {
            showImage(giphyImage, imageView, size, preview);
        }
    }

    public static Pair<String, String> parseGiphyUrl(String text) {
        // Both values stay empty strings, never null, when the text is empty or contains no Giphy
        // link.
        String gifId = "";
        String matchStr = "";
        if (!TextUtils.isEmpty(text)) {
            Matcher matcher = giphyUrlPattern.matcher(text);
            if (matcher.find()) {
                matchStr = matcher.group(1);
                gifId = matcher.group(2);
                // possible gifId is something like <media-id> or <content div>-<media-id>
                int i = gifId.lastIndexOf('-');
                if (i > 0) {
                    gifId = gifId.substring(i + 1);
                }
            }
        }
        return new Pair<>(gifId, matchStr);
    }

    public static void showImage(GiphyImage image,
                                 GiphyImageView imageView,
                                 int size,
                                 boolean preview) {
        String[] urls = new String[2]; // index 0 w/mp4, 1 w/gif
        String url = null;

        final long maxMemory = Runtime.getRuntime().maxMemory();

        // low memory: prefer the downsampled renditions
        if (maxMemory <= 64 * 1024 * 1024) {
            GiphyImageParameters fallback =
                    image.mImages.get("fixed_width_downsampled");
            if (GiphyUrlSelector.isValid(fallback)) {
                imageView.loadUrl(fallback.mUrl);
                return;
            }

            GiphyImageParameters heightFallback =
                    image.mImages.get("fixed_height_downsampled");
            if (GiphyUrlSelector.isValid(heightFallback)) {
                imageView.loadUrl(heightFallback.mUrl);
                return;
            }
        }

        if (!image.mImages.isEmpty()) {
            // The limit is 1 MiB for previews and 512 KiB otherwise, and it is passed to
            // isBetterMatch with the requested size.
            final int maxContentSize = preview ? 1024 * 1024 : 512 * 1024;

            GiphyImageParameters gifMp4 = null;
            GiphyImageParameters gif = null;

            // One pass keeps two running best choices: one among valid renditions that have an mp4
            // URL, and one among all valid renditions.
            for (GiphyImageParameters parameter : image.mImages.values()) {

                if (parameter != null &&
                        !TextUtils.isEmpty(parameter.mMp4Url) &&
                        GiphyUrlSelector.isValid(parameter)) {
                    if (GiphyUrlSelector.isBetterMatch(gifMp4, parameter, size, maxContentSize)) {
                        gifMp4 = parameter;
                    }
                }

                if (GiphyUrlSelector.isValid(parameter)) {
                    if (GiphyUrlSelector.isBetterMatch(gif, parameter, size, maxContentSize)) {
                        gif = parameter;
                    }
                }
            }

            // Only one slot is filled: the mp4-capable winner if any, otherwise the general
            // winner.
            if (gifMp4 != null) {
                urls[0] = gifMp4.mUrl;
            } else if (gif != null) {
                urls[1] = gif.mUrl;
            }
        }

        // priority
        if (urls[0] != null) {
            url = urls[0];
        } else if (urls[1] != null) {
            url = urls[1];
        }

        // url stays null when mImages is empty or no rendition is valid.
        imageView.loadUrl(url);
    }
}
