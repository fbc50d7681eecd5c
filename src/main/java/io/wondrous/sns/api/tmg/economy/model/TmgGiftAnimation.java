/*
 * Holds a gift's animation and audio names as read by Gson, and turns them into full URLs on
 * request through the TmgGiftUrl passed at construction.
 */
package io.wondrous.sns.api.tmg.economy.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meetme.util.Objects;

public class TmgGiftAnimation {

    public TmgGiftUrl tmgGiftUrl;

    @SerializedName("lottie")
    @NonNull
    public String animation;

    @SerializedName("audio")
    @Nullable
    public String audio;

    @SerializedName("hifiLottie")
    @Nullable
    public String hiFiAnimation;

    public TmgGiftAnimation(TmgGiftUrl tmgGiftUrl) {
        this.tmgGiftUrl = tmgGiftUrl;
    }

    @NonNull
    public String getAnimation() {
        // lottieUrl returns null only when animation is null, for example when the JSON had no
        // lottie key.
        String url = tmgGiftUrl.lottieUrl(animation);
        Objects.requireNonNull(url);
        return url;
    }

    @Nullable
    public String getAudio() {
        // Null when no audio name was read; otherwise ".ogg" is appended.
        return tmgGiftUrl.audioUrl(audio);
    }

    @Nullable
    public String getHiFiAnimation() {
        return tmgGiftUrl.lottieUrl(hiFiAnimation);
    }
}
