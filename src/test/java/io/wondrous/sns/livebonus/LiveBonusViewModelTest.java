/*
 * Checks that LiveBonusViewModel holds back a live bonus completed during a battle and publishes
 * it once the battle ends. The promotion repository feeds the view model from a processor the test
 * drives, and all other calls never emit or complete at once. The RxTransformer leaves every
 * stream unchanged, so each event is handled synchronously on the test thread. The view model is
 * built through its generated factory from providers of these objects.
 */
package io.wondrous.sns.livebonus;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.processors.PublishProcessor;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.economy.CurrencyBalance;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.model.liveonboarding.OnboardingType;
import io.wondrous.sns.data.model.promotion.Promotion;
import io.wondrous.sns.data.model.promotion.PromotionStatus;
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage;
import io.wondrous.sns.data.realtime.RealtimeMessage;
import io.wondrous.sns.data.rx.RxTransformer;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveBonusViewModelTest {

    @Test
    public void bonusCompletedDuringBattleIsShownWhenTheBattleEnds() {
        PublishProcessor<RealtimeMessage> events = PublishProcessor.create();
        // Only getPrivatePromotionEvents matters here; its processor lets the test push promotion
        // messages whenever it wants.
        PromotionRepository promotions = new PromotionRepository() {
            @Override
            public void clearLiveBonusCache() {
            }

            @Override
            public Observable<Promotion> getPromotionInfo(boolean includeDetails) {
                return Observable.never();
            }

            @Override
            public Single<Promotion> processPromotion() {
                return Single.never();
            }

            @Override
            public Completable onOnboardingShown(OnboardingType type) {
                return Completable.complete();
            }

            @Override
            public Flowable<RealtimeMessage> getPrivatePromotionEvents() {
                return events;
            }
        };
        // The balance stream never emits, so no balance update can affect the bonus state.
        SnsHostEconomy economy = new SnsHostEconomy() {
            @Override
            public Observable<Long> getBalance() {
                return Observable.never();
            }

            @Override
            public void forceUpdate() {
            }

            @Override
            public boolean updateBalance(CurrencyBalance balance) {
                return true;
            }
        };
        // Each transformer returns its upstream unchanged, so no scheduler switch is added and
        // getValue() can be checked right after onNext.
        RxTransformer sameThread = new RxTransformer() {
            @Override
            public CompletableTransformer completableSchedulers() {
                return upstream -> upstream;
            }

            @Override
            public <T> ObservableTransformer<T, T> composeObservableSchedulers() {
                return upstream -> upstream;
            }

            @Override
            public <T> SingleTransformer<T, T> composeSingleSchedulers() {
                return upstream -> upstream;
            }

            @Override
            public <T> FlowableTransformer<T, T> composeSchedulers() {
                return upstream -> upstream;
            }
        };
        // The view model reads nothing from the config.
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (proxy, method, args) -> null);
        // The factory takes providers, and the lambdas hand back the same objects on each get().
        LiveBonusViewModel viewModel = new LiveBonusViewModel_Factory(
                () -> sameThread, () -> promotions, () -> config, () -> economy).get();

        // The battle begins before any message arrives, so the completion below lands during the
        // battle.
        viewModel.updateBattleState(true);
        // ACTIVE comes first so that the COMPLETE below follows a running bonus.
        events.onNext(new PromotionsLiveBonusMessage(PromotionStatus.ACTIVE, 0L, null));
        PromotionsLiveBonusMessage bonus = new PromotionsLiveBonusMessage(PromotionStatus.COMPLETE, 50L, null);
        events.onNext(bonus);
        // While the battle is on, the completed bonus is held back and nothing is published.
        assertNull(viewModel.getLiveBonusReceived().getValue());

        // Ending the battle releases the held bonus, and it is the very message instance that was
        // pushed.
        viewModel.updateBattleState(false);
        assertSame(bonus, viewModel.getLiveBonusReceived().getValue());
    }
}
