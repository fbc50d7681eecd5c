package com.obbevio.fragment.content;

import androidx.fragment.app.Fragment;

import com.obbevio.ads.config.banner.BottomAdContainerConfigVariant;

import rx.Observable;

/**
 * The screen that holds the bottom banner ad: the content fragments shown in it push and pop the
 * banner's placement strategy and register to veto the banner while it would be in their way.
 */
public interface ContentBannerDelegate {

    void pushStrategy(BottomAdContainerConfigVariant.Strategy strategy);

    void popStrategy();

    <T extends Fragment & ContentAdDelegate> void register(T fragment);

    <T extends Fragment & ContentAdDelegate> void unregister(T fragment);

    /**
     * A content fragment that has a say in whether the banner may show.
     */
    interface ContentAdDelegate {
        /**
         * Whether the banner may show now.
         */
        boolean isAdVisibleOk();

        /**
         * Emits whenever isAdVisibleOk may have changed.
         */
        Observable<Boolean> getAdVisibilityObservable();
    }
}
