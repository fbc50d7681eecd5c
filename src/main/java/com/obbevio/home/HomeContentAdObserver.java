/*
 * Ties the bottom banner ad to a HomeContentFragment's lifecycle. onCreate injects dependencies,
 * reads whether banners are enabled and requests an ad on a fresh start. onViewCreated finds the
 * containers and listens for the keyboard, onActivityCreated attaches an AdFragment, and
 * onDestroyView removes it. The native ad container's visibility is recomputed from the banner
 * switch, keyboard state, item type and the visibility streams of registered content fragments.
 * pushStrategy and popStrategy treat a composite banner's refreshParams list as a stack, and
 * fields set in earlier callbacks are read by later ones, so the callbacks must run in that order.
 */
package com.obbevio.home;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meetme.util.Objects;
import com.obbevio.R;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdFragment;
import com.obbevio.ads.UntouchableLinearLayout;
import com.obbevio.ads.composite_banner.CompositeAdBanner;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.config.banner.AdRefreshParams;
import com.obbevio.ads.config.banner.BottomAdContainerConfigVariant;
import com.obbevio.ads.config.banner.BottomAdModel;
import com.obbevio.ads.singleton.SingletonBannerContainerLayout;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.content.ContentBannerDelegate;
import com.obbevio.lifecycle.hooks.RxJavaFragmentStartStopLifeCycle;
import com.obbevio.model.HomeItem;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.KeyboardListenerLinearLayout;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeContentAdObserver extends RxJavaFragmentStartStopLifeCycle implements ContentBannerDelegate {

    @Inject public ExperimentsManager experimentsManager;
    @Inject public AdSwitches adSwitches;
    @Inject public AdIds adIds;
    @Inject public Lazy<AdBanner> adBannerLazy;
    @Inject public BottomAdModel bottomAdModel;

    @Nullable
    public AdFragment adFragment;
    public View nativeAdContainer;
    public View bannerContainer;
    public boolean bannerEnabled;
    public ValueAnimator animator;
    public boolean keyboardShown;
    public HomeItem.HomeItemType itemType;
    /**
     * Holds one visibility subscription per registered delegate; the key check in register stops a
     * fragment from being subscribed twice.
     */
    public final Map<ContentAdDelegate, Disposable> subscriptions = new HashMap<>();

    public HomeContentAdObserver(HomeContentFragment fragment) {
        super(fragment);
    }

    public final void updateAdVisibility() {
        // Starts true, so with no registered delegates only the banner switch, keyboard and item
        // type decide, while one added delegate returning false hides the container.
        boolean allAdsVisibleOk = true;
        for (ContentAdDelegate delegate : subscriptions.keySet()) {
            // Delegates whose fragment is not currently added are skipped, so a detached fragment
            // cannot veto the ad.
            if (delegate instanceof Fragment) {
                if (!((Fragment)delegate).isAdded()) {
                    continue;
                }
            }
            allAdsVisibleOk &= delegate.isAdVisibleOk();
        }
        // For example, banner enabled, keyboard hidden, itemType null and every added delegate ok
        // gives true, and showing the keyboard alone flips it to false.
        boolean shouldShowBanner = bannerEnabled && !keyboardShown && !HomeItem.HomeItemType.ITEM_PETS.equals(itemType)
              && allAdsVisibleOk;

        ((HomeContentFragment) getFragment()).post(() -> ViewUtils.setVisible(nativeAdContainer, shouldShowBanner));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The AdFragment is only created when onCreate found banners enabled; otherwise adFragment
        // stays null and the strategy methods do nothing.
        if (bannerEnabled) {
            FragmentBuilder adFragmentBuilder = new FragmentBuilder();
            adFragmentBuilder.fromFragment(getFragment());
            String adUnitId = adIds.singleBannerId();
            Fragment fragment = new AdFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ad_unit_id", adUnitId);
            fragment.setArguments(arguments);
            adFragmentBuilder.fragment = fragment;
            // The returned fragment is kept so onDestroyView can remove it and the strategy
            // methods can reach its banner.
            adFragment = (AdFragment) adFragmentBuilder.showFragment(R.id.banner_ad_singleton_container);
        }

        // always hidden on start
        nativeAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HomeContentFragment)getFragment()).fragmentUserComponent().inject(this);

        bannerEnabled = adSwitches.showBanner();
        // The ad is requested only on a fresh create; when savedInstanceState exists, as after
        // recreation, no new request is made.
        if (savedInstanceState == null && bannerEnabled) {
            adBannerLazy.get().requestAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (bannerEnabled && adFragment != null) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                animator = null;
            }

            FragmentUtils.removeFragment(getFragment().getChildFragmentManager(), adFragment);
            // Clearing the reference turns popStrategy and pushStrategy into no-ops until a new
            // AdFragment is shown.
            adFragment = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UntouchableLinearLayout container = view.findViewById(R.id.banner_ad_singleton_container);
        bannerContainer = container;
        container.setVisibility(View.VISIBLE);
        if (!UserAdExperiments.bannerPadding.isOn(experimentsManager)) {
            container.setUntouchableAreaHeight(0f);
        }

        nativeAdContainer = view.findViewById(R.id.banner_ad_singleton_native_container);

        KeyboardListenerLinearLayout layout = view.findViewById(R.id.app_main_content_keyboard_tracker);
        Resources resources = layout.getResources();
        // Tolerance is twice the banner height plus one pixel; for a 100 px banner height that is
        // 201 px.
        layout.setTolerance(resources.getDimensionPixelOffset(R.dimen.global_banner_height) * 2 + 1);

        // Each keyboard change stores the new state and then recomputes the native container's
        // visibility.
        layout.listeners.add(new KeyboardListenerLinearLayout.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow() {
                keyboardShown = true;
                updateAdVisibility();
            }

            @Override
            public void onKeyboardHide() {
                keyboardShown = false;
                updateAdVisibility();
            }
        });
    }

    @Override
    public void popStrategy() {
        if (adFragment != null && adFragment.adBanner instanceof CompositeAdBanner) {
            CompositeAdBanner banner = (CompositeAdBanner) adFragment.adBanner;
            // The last entry is removed only when more than one exists, so the bottom entry stays.
            // For [base, A] the list becomes [base] and base is applied; for [base] nothing is
            // removed and base is reapplied.
            if (banner.refreshParams.size() > 1) {
                List<AdRefreshParams> refreshParams = banner.refreshParams;
                refreshParams.remove(refreshParams.size() - 1);
            }
            banner.container.setRefreshData(banner.refreshParams.get(banner.refreshParams.size() - 1));
        }
    }

    @Override
    public void pushStrategy(BottomAdContainerConfigVariant.Strategy strategy) {
        if (adFragment != null) {
            final AdRefreshParams newParams = bottomAdModel.refreshParams(strategy);
            // Params equal to the REST_OF_THE_APP defaults are not pushed, so the banner keeps its
            // current settings and the list does not grow.
            final AdRefreshParams defaultParams = bottomAdModel.refreshParams(BottomAdContainerConfigVariant.Strategy.REST_OF_THE_APP);
            if (!Objects.equal(newParams, defaultParams)) {
                AdBanner adBanner = adFragment.adBanner;
                if (adBanner instanceof CompositeAdBanner) {
                    CompositeAdBanner banner = (CompositeAdBanner) adBanner;
                    // The new params go on top of the list and are applied at once, which is what
                    // popStrategy later undoes.
                    banner.refreshParams.add(newParams);
                    banner.container.setRefreshData(newParams);
                    boolean hasNative = false;
                    // Scans the new params for any native item, stopping at the first one found.
                    Iterator<AdRefreshParams.AdData> iterator = newParams.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().isNative) {
                            hasNative = true;
                            break;
                        }
                    }

                    // the native bottom ad is hidden when the new strategy has no native item
                    if (!hasNative) {
                        SingletonBannerContainerLayout.hideNativeBottomAd(banner.container.getContext());
                    }
                }
            }
        }
    }

    @Override
    public <T extends Fragment & ContentAdDelegate> void register(T visibilityAwareFragment) {
        // Null fragments and ones already in the map are ignored, so registering twice keeps a
        // single subscription.
        final boolean shouldRegister = visibilityAwareFragment != null
              && !subscriptions.containsKey(visibilityAwareFragment);

        if (shouldRegister) {
            ContentAdDelegate delegate = visibilityAwareFragment;
            Subscription visibility = delegate.getAdVisibilityObservable()
                  .observeOn(AndroidSchedulers.mainThread()) // visible part is always on main thread
                  .subscribe(new StubSubscriber() {
                      @Override
                      public void onNext(Object o) {
                          updateAdVisibility();
                      }});
            // The RxJava 1 Subscription is wrapped in an RxJava 3 Disposable that unsubscribes it,
            // so it can be stored in the map and handed to the lifecycle's add().
            Disposable subscription = Disposable.fromAction(visibility::unsubscribe);
            subscriptions.put(delegate, subscription);
            add(subscription);
        }
    }

    @Override
    public <T extends Fragment & ContentAdDelegate> void unregister(T visibilityAwareFragment) {
        // Removes the subscription from the lifecycle before dropping the map entry, and ignores
        // null or unknown fragments.
        if (visibilityAwareFragment != null && subscriptions.containsKey(visibilityAwareFragment)) {
            Disposable subscription = subscriptions.get(visibilityAwareFragment);
            if (subscription != null) {
                remove(subscription);
            }
            subscriptions.remove(visibilityAwareFragment);
        }
    }
}
