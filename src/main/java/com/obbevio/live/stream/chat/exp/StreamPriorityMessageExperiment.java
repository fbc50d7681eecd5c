/*
 * Declares the priority-message experiment. Its three fixed variants differ only in configured
 * price: 0, 100 and 250. These are passed, with the variant and config classes, to a Gson-backed
 * experiment base.
 */
package com.obbevio.live.stream.chat.exp;

import com.obbevio.experiments.experiment.GsonConfigExperiment;
import com.obbevio.experiments.model.StreamPriorityMessageConfig;

public class StreamPriorityMessageExperiment
    extends GsonConfigExperiment<StreamPriorityMessageVariant, StreamPriorityMessageConfig> {

    public final static StreamPriorityMessageVariant
        FREE_VARIANT = new StreamPriorityMessageVariant(
        StreamPriorityMessageConfig.builder().price(0).build()
    );

    public static final StreamPriorityMessageVariant
        PRICE_100_VARIANT = new StreamPriorityMessageVariant(
        StreamPriorityMessageConfig.builder().price(100).build()
    );

    public static final StreamPriorityMessageVariant
        PRICE_250_VARIANT = new StreamPriorityMessageVariant(
        StreamPriorityMessageConfig.builder().price(250).build()
    );

    public static final StreamPriorityMessageVariant[] VARIANTS = {
        FREE_VARIANT,
        PRICE_100_VARIANT,
        PRICE_250_VARIANT
    };

    /**
     * The caller supplies the experiment name. FREE_VARIANT goes to the base twice: once on its
     * own and once inside VARIANTS.
     */
    public StreamPriorityMessageExperiment(String experiment) {
        super(
            experiment,
            StreamPriorityMessageVariant.class,
            StreamPriorityMessageConfig.class,
            FREE_VARIANT,
            VARIANTS
        );
    }
}
