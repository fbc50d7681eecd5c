/*
 * Holds a chat ad animation's start delay and duration; Gson fills them from the JSON keys "delay"
 * and "duration", and a missing key leaves the field at 0.
 */
package com.obbevio.ads.config;

import com.google.gson.annotations.SerializedName;

public class ChatAdAnimationResponse {
    @SerializedName("delay")
    public int mStartDelay = 0;

    @SerializedName("duration")
    public int mDuration = 0;

    public ChatAdAnimationResponse(int startDelay, int duration) {
        mStartDelay = startDelay;
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getStartDelay() {
        return mStartDelay;
    }
}
