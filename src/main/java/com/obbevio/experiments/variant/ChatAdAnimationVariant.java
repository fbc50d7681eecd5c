/*
 * Holds an ad animation's duration and start delay as an experiment variant, with three preset
 * values. Each static helper asks the chat animation experiment for the current variant through
 * the supplied ExperimentsManager, casts it to this type and reads one field. The feature counts
 * as enabled only when the duration is above zero, so the OFF preset, with duration 0, turns it
 * off.
 */
package com.obbevio.experiments.variant;

import com.obbevio.ads.config.ChatAdAnimationResponse;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.experiment.GsonExperiment;
import com.obbevio.experiments.gson.TaggedExperimentsConverter;

public class ChatAdAnimationVariant extends ChatAdAnimationResponse implements Variant<ChatAdAnimationResponse> {

    public static final ChatAdAnimationVariant OFF = new ChatAdAnimationVariant(0, 0);
    public static final ChatAdAnimationVariant DEFAULT = new ChatAdAnimationVariant(700, 300);
    public static final ChatAdAnimationVariant LONG = new ChatAdAnimationVariant(1000, 3000);

    public ChatAdAnimationVariant(int duration, int startDelay) {
        super(duration, startDelay);
    }

    public static boolean enabled(ExperimentsManager experimentsManager) {
        ChatAdAnimationVariant variant = (ChatAdAnimationVariant) getChatAnimationExperiment().getVariant(experimentsManager);
        return variant.getDuration() > 0;
    }

    public static GsonExperiment<ChatAdAnimationVariant> getChatAnimationExperiment() {
        return UserAdExperiments.chatAdAnimation;
    }

    public static int getDuration(ExperimentsManager experimentsManager) {
        ChatAdAnimationVariant variant = (ChatAdAnimationVariant) getChatAnimationExperiment().getVariant(experimentsManager);
        return variant.getDuration();
    }

    public static int getStartDelay(ExperimentsManager experimentsManager) {
        ChatAdAnimationVariant variant = (ChatAdAnimationVariant) getChatAnimationExperiment().getVariant(experimentsManager);
        return variant.getStartDelay();
    }

    @Override
    public String toString() {
        // Serializes the variant with the shared Gson instance, so its text form is the JSON of
        // its duration and start delay.
        return TaggedExperimentsConverter.GSON.toJson(this);
    }

    @Override
    public ChatAdAnimationVariant getValue() {
        return this;
    }
}
