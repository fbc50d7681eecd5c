package io.wondrous.sns.data.experiment.variant

/**
 * One value that an experiment can take.
 */
interface Variant<T> {

    val value: T
}
