/*
 * User-type Gson experiment over SuperLikeAmountVariant values. amount1Price1000 is its default,
 * and the five predefined variants are its choices.
 */
package com.obbevio.meetme.game.buttons.superlike;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.experiment.GsonExperiment;

public class SuperlikeAmountExperiment extends GsonExperiment<SuperLikeAmountVariant> {

    public SuperlikeAmountExperiment(@NonNull String name) {
        // Only the name differs between instances. The type, variant class, default and variant
        // list are all fixed here.
        super(name, ExperimentType.USER, SuperLikeAmountVariant.class,
                SuperLikeAmountVariant.amount1Price1000,
                new SuperLikeAmountVariant[]{
                        SuperLikeAmountVariant.amount1Price1000,
                        SuperLikeAmountVariant.amount3Price1000,
                        SuperLikeAmountVariant.amount3Price475,
                        SuperLikeAmountVariant.amount5Price1000,
                        SuperLikeAmountVariant.amount10Price2000});
    }
}
