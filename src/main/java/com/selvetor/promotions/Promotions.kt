package com.selvetor.promotions

import com.selvetor.promotions.di.PromotionsComponent
import com.selvetor.promotions.di.PromotionsComponentImpl
import io.wondrous.sns.di.SnsDiComponent

/**
 * The promotions graph the promotion fragments inject themselves from.
 */
fun SnsDiComponent.promotionsComponent(): PromotionsComponent = PromotionsComponentImpl(this)
