/*
 * Declares promotion operations. It fetches and processes promotion info, reports a shown
 * onboarding type, clears the live bonus cache, and streams private promotion realtime messages as
 * a Flowable.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.realtime.RealtimeMessage

interface PromotionRepository {

    fun clearLiveBonusCache();

    fun getPromotionInfo(includeDetails: Boolean): Observable<Promotion>

    fun processPromotion(): Single<Promotion>

    fun onOnboardingShown(type: OnboardingType): Completable

    fun getPrivatePromotionEvents(): Flowable<RealtimeMessage>
}
