package io.wondrous.sns.api.tmg.di

import javax.inject.Qualifier

/**
 * Marks the product urls that point at the gifts' assets.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GiftUrl
