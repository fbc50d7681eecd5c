/*
 * Declares the subscription reads and writes that the subscription view models take. Reads come
 * back as Observables, and two of them wrap a possibly absent result in Option:
 * activePremiumSubscription and getSubscriber. The two writes, acknowledgeStreamerEligibility and
 * updateSettings, are Completables. Subscriber pages chain through the cursor that each
 * SubscribersPage carries.
 */
package sns.live.subs.data

import io.reactivex.Completable
import io.reactivex.Observable
import sns.live.subs.data.payday.Payday
import sns.option.Option

/**
 * Subscriptions between viewers and streamers, and the current user's own subscriber settings.
 */
interface SubscriptionsRepository {

    fun acknowledgeStreamerEligibility(): Completable

    fun activePremiumSubscription(): Observable<Option<SubscriptionInfo.Premium>>

    fun canSubscribe(streamerId: String): Observable<Boolean>

    fun getPayday(currency: String): Observable<Payday>

    fun getSubscriber(streamerId: String, subscriberId: String): Observable<Option<SubscriberPrivateUser>>

    /**
     * Takes cursor from the previous SubscribersPage, whose cursor asks for the next page;
     * sortOrder is nullable, as SubscribersSortPreference stores it.
     */
    fun getSubscribers(limit: Int, sortOrder: SortOrder?, cursor: String?): Observable<SubscribersPage>

    fun hasSubscribers(): Observable<Boolean>

    fun settings(): Observable<SubscriberSettings>

    fun settings(userId: String): Observable<SubscriberSettings>

    fun settingsConfig(): Observable<SubscriberSettingsConfig>

    fun status(streamerId: String): Observable<SubscriptionStatus>

    fun subscribable(streamerId: String): Observable<Boolean>

    fun subscriberStatus(streamerId: String): Observable<SubscriberStatus>

    fun subscriptionEligibility(): Observable<SubscriptionEligibility>

    fun subscriptions(): Observable<List<SubscriptionUserInfo>>

    fun totalSubscriptionsCount(): Observable<Int>

    fun updateSettings(update: SubscriberSettingsUpdate): Completable
}
