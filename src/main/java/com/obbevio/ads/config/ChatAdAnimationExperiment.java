package com.obbevio.ads.config;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.experiment.GsonExperiment;
import com.obbevio.experiments.variant.ChatAdAnimationVariant;

/**
 * A user-scoped experiment whose JSON value is read into a ChatAdAnimationVariant, DEFAULT when
 * none is assigned.
 */
public class ChatAdAnimationExperiment extends GsonExperiment<ChatAdAnimationVariant> {

    public ChatAdAnimationExperiment(@NonNull String key) {
        super(
            key,
            ExperimentType.USER,
            ChatAdAnimationVariant.class,
            ChatAdAnimationVariant.DEFAULT,
            new ChatAdAnimationVariant[]{
                ChatAdAnimationVariant.OFF,
                ChatAdAnimationVariant.DEFAULT,
                ChatAdAnimationVariant.LONG});
    }
}
