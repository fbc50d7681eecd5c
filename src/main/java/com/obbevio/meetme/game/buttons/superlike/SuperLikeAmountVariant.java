/*
 * Experiment variant that holds a superlike amount and its price, with five predefined
 * combinations. getValue returns the variant itself, and toString serializes it to JSON through
 * the shared Gson instance of TaggedExperimentsConverter.
 */
package com.obbevio.meetme.game.buttons.superlike;

import com.obbevio.experiments.gson.TaggedExperimentsConverter;
import com.obbevio.experiments.variant.Variant;

public class SuperLikeAmountVariant extends SuperLikeAmountGson implements Variant<Object> {

    /**
     * Constant names give the amount and then the price. For example, amount3Price475 is 3
     * superlikes for a price of 475.
     */
    public static final SuperLikeAmountVariant amount3Price475 = new SuperLikeAmountVariant(3, 475);
    public static final SuperLikeAmountVariant amount1Price1000 = new SuperLikeAmountVariant(1, 1000);
    public static final SuperLikeAmountVariant amount3Price1000 = new SuperLikeAmountVariant(3, 1000);
    public static final SuperLikeAmountVariant amount5Price1000 = new SuperLikeAmountVariant(5, 1000);
    public static final SuperLikeAmountVariant amount10Price2000 = new SuperLikeAmountVariant(10, 2000);


    public SuperLikeAmountVariant(int amount, int price) {
        super(amount, price);
    }

    @Override
    public String toString() {
        return TaggedExperimentsConverter.GSON.toJson(this);
    }

    @Override
    public Object getValue() {
        return this;
    }
}
