package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.meetme.util.Objects;

/**
 * A MediatorLiveData whose value is recomputed from all its sources whenever any one of them
 * emits.
 */
public class CompositeLiveData<T> extends MediatorLiveData<T> {

    public final OnAnyChanged<T> evaluator;

    public static <Result, First, Second> CompositeLiveData<Result> combine2(boolean distinct, LiveData<First> first, LiveData<Second> second, OnAnyChanged2<Result, First, Second> evaluator) {
        // The evaluator reads the current value of every source and ignores the value just
        // emitted. A source that has not emitted yet gives null.
        CompositeLiveData<Result> compositeLiveData = new CompositeLiveData<Result>(() -> evaluator.evaluate(first.getValue(), second.getValue()));
        compositeLiveData.addSources(distinct, first, second);
        return compositeLiveData;
    }

    public static <Result, First, Second, Third> CompositeLiveData<Result> combine3(boolean distinct, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, OnAnyChanged3<Result, First, Second, Third> evaluator) {
        CompositeLiveData<Result> compositeLiveData = new CompositeLiveData<Result>(() -> evaluator.evaluate(first.getValue(), second.getValue(), third.getValue()));
        compositeLiveData.addSources(distinct, first, second, third);
        return compositeLiveData;
    }

    /**
     * Same as {@link #combine2}: the evaluator sees the latest value of both sources.
     */
    public static <Result, First, Second> CompositeLiveData<Result> zip(boolean distinct, LiveData<First> first, LiveData<Second> second, OnAnyChanged2<Result, First, Second> evaluator) {
        return combine2(distinct, first, second, evaluator);
    }

    /**
     * Same as {@link #combine3}: the evaluator sees the latest value of all three sources.
     */
    public static <Result, First, Second, Third> CompositeLiveData<Result> zip(boolean distinct, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, OnAnyChanged3<Result, First, Second, Third> evaluator) {
        return combine3(distinct, first, second, third, evaluator);
    }

    public static <Result, First, Second, Third, Fourth> CompositeLiveData<Result> combine4(boolean distinct, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, LiveData<Fourth> fourth, OnAnyChanged4<Result, First, Second, Third, Fourth> evaluator) {
        CompositeLiveData<Result> compositeLiveData = new CompositeLiveData<Result>(() -> evaluator.evaluate(first.getValue(), second.getValue(), third.getValue(), fourth.getValue()));
        compositeLiveData.addSources(distinct, first, second, third, fourth);
        return compositeLiveData;
    }

    public static <Result, First, Second, Third, Fourth, Fifth> CompositeLiveData<Result> combine5(boolean distinct, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, LiveData<Fourth> fourth, LiveData<Fifth> fifth, OnAnyChanged5<Result, First, Second, Third, Fourth, Fifth> evaluator) {
        CompositeLiveData<Result> compositeLiveData = new CompositeLiveData<Result>(() -> combine5(evaluator, first, second, third, fourth, fifth));
        compositeLiveData.addSources(distinct, first, second, third, fourth, fifth);
        return compositeLiveData;
    }

    public static <Result, First, Second, Third, Fourth, Fifth, Sixth, Seventh> CompositeLiveData<Result> combine7(boolean distinct, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, LiveData<Fourth> fourth, LiveData<Fifth> fifth, LiveData<Sixth> sixth, LiveData<Seventh> seventh, OnAnyChanged7<Result, First, Second, Third, Fourth, Fifth, Sixth, Seventh> evaluator) {
        CompositeLiveData<Result> compositeLiveData = new CompositeLiveData<Result>(() -> combine7(evaluator, first, second, third, fourth, fifth, sixth, seventh));
        compositeLiveData.addSources(distinct, first, second, third, fourth, fifth, sixth, seventh);
        return compositeLiveData;
    }

    /**
     * This evaluates once with the current values and returns the plain result. Unlike combine2 to
     * combine4, it creates no LiveData and keeps no subscription.
     */
    public static <Result, First, Second, Third, Fourth, Fifth> Result combine5(OnAnyChanged5<Result, First, Second, Third, Fourth, Fifth> onAnyChanged5, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, LiveData<Fourth> fourth, LiveData<Fifth> fifth) {
        return onAnyChanged5.evaluate(first.getValue(), second.getValue(), third.getValue(), fourth.getValue(), fifth.getValue());
    }

    /**
     * Like combine5, this is a single evaluation with no observation.
     */
    public static <Result, First, Second, Third, Fourth, Fifth, Sixth, Seventh> Result combine7(OnAnyChanged7<Result, First, Second, Third, Fourth, Fifth, Sixth, Seventh> onAnyChanged7, LiveData<First> first, LiveData<Second> second, LiveData<Third> third, LiveData<Fourth> fourth, LiveData<Fifth> fifth, LiveData<Sixth> sixth, LiveData<Seventh> seventh) {
        return onAnyChanged7.evaluate(first.getValue(), second.getValue(), third.getValue(), fourth.getValue(), fifth.getValue(), sixth.getValue(), seventh.getValue());
    }

    public CompositeLiveData(OnAnyChanged<T> evaluator) {
        this.evaluator = evaluator;
    }

    @SuppressWarnings("unchecked")
    public CompositeLiveData<T> addSources(boolean distinct, @NonNull LiveData<?>... sources) {
        for (LiveData source : sources) {
            addSource(source, x -> {
                // Sources are observed only while this LiveData has active observers, and
                // callbacks arrive on the main thread, where setValue is allowed.
                T value = evaluator.evaluate();
                // With distinct set, a result equal to the current value is not re-emitted. The
                // first non-null result is always emitted.
                if (!distinct || !Objects.equal(value, getValue())) {
                    setValue(value);
                }
            });
        }
        return this;
    }

    /**
     * Function that is evaluated when the source is changed
     * @param <T> Return type
     */
    public interface OnAnyChanged<T> {
        /**
         * Will be invoked when any of the sources have changed.
         *
         * @return value
         */
        @Nullable
        T evaluate();
    }

    public interface OnAnyChanged2<T, First, Second> {
        /**
         * Will be invoked with the value of all registered 2 {@link LiveData} objects when any of the sources have changed.
         * @return value
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second);
    }

    public interface OnAnyChanged3<T, First, Second, Third> {
        /**
         * Will be invoked with the value of all registered 3 {@link LiveData} objects when any of the sources have changed.
         * @return value
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third);
    }

    public interface OnAnyChanged4<T, First, Second, Third, Fourth> {
        /**
         * Will be invoked with the value of all registered 4 {@link LiveData} objects when any of the sources have changed.
         * @return value
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth);
    }

    public interface OnAnyChanged5<T, First, Second, Third, Fourth, Fifth> {
        /**
         * Will be invoked with the value of all registered 5 {@link LiveData} objects when any of the sources have changed.
         * @return value
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth, @Nullable Fifth fifth);
    }

    public interface OnAnyChanged6<T, First, Second, Third, Fourth, Fifth, Sixth> {
        /**
         * Will be invoked with the value of all registered 6 {@link LiveData} objects when any of the sources have changed.
         * @return value
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth, @Nullable Fifth fifth, @Nullable Sixth sixth);
    }

    public interface OnAnyChanged7<T, First, Second, Third, Fourth, Fifth, Sixth, Seventh> {
        /**
         * Will be invoked with the value of all registered 7 {@link LiveData} objects when any of the sources have changed.
         * @return value
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth, @Nullable Fifth fifth, @Nullable Sixth sixth, @Nullable Seventh seventh);
    }
}
