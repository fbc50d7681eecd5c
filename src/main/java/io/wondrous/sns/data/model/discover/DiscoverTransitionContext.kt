package io.wondrous.sns.data.model.discover

/**
 * Marks a String that names how the user got to a discover screen ("more", "viewAll", ...), as the
 * view events report it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class DiscoverTransitionContext
