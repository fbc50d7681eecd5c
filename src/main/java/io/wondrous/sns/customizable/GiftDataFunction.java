/*
 * RxJava mapper that sends each value, with the stored Kotlin function, to one of three helpers
 * chosen by id and returns that helper's result unchanged.
 */
package io.wondrous.sns.customizable;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Mapper that forwards each value and its function to the lambda body selected by {@link #id}.
 */
public final class GiftDataFunction implements Function {

    public final int id;
    public final Function1 function;

    /**
     * Both fields are final, so an instance always maps through the same helper.
     */
    public GiftDataFunction(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object arg) {

        switch (id) {

            case 0: {
                return CustomizableGiftDataSourceImpl$getMetaDataConvertedObserver$1.mapConverted(arg, function);
            }

            case 1: {
                return CustomizableGiftDataSourceImpl.mapKafkaGiftMeta(arg, function);
            }

            // Reached for every id other than 0 and 1, negatives included.
            default: {
                return CustomizableGiftDataSourceImpl.mapGiftResponse(arg, function);
            }

        }

    }

}
