/*
 * Immutable value holder for a rewarded-video setup: the number of available videos, a reward
 * value, an optional blocked reason and a required ad unit id.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MopubRewardedVideoConfig {

    public final int availableVideosQuantity;
    public final int rewardValue;
    @Nullable
    public final String blockedReason;
    @NonNull
    public final String adUnitId;

    public MopubRewardedVideoConfig(int availableVideosQuantity, int rewardValue, @Nullable String blockedReason, @NonNull String adUnitId) {
        this.availableVideosQuantity = availableVideosQuantity;
        this.rewardValue = rewardValue;
        this.blockedReason = blockedReason;
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        // Debug text. A null blockedReason prints as "null", e.g. {availableVideosQuantity = 3,
        // rewardValue = 10, blockedReason = null , adUnitId = x}.
        return "{" +
            "availableVideosQuantity = " + availableVideosQuantity +
            ", rewardValue = " + rewardValue +
            ", blockedReason = " + blockedReason +
            " , adUnitId = " + adUnitId +
            "}";
    }
}
