/*
 * Supplies a gift menu's dependency holder with two view models. GiftMenuModule builds each one
 * from the fragment in the shared SnsFragmentComponentImpl and an assisted factory that wraps a
 * provider. The overlay content provider is a static one, while the video ads factory is taken
 * from the app component.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.broadcast.ads.VideoAdsViewModelFactory;
import io.wondrous.sns.economy.GiftMenuComponent;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.economy.GiftMenuModule;
import io.wondrous.sns.ui.OverlayContentProvider;
import io.wondrous.sns.ui.OverlayContentProviders;

public final class GiftMenuComponentImpl implements GiftMenuComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentHolder;

    public GiftMenuComponentImpl(SnsDiComponent snsDiComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = snsDiComponent;
        this.fragmentHolder = snsFragmentComponentImpl;
    }

    @Override
    public final void inject(GiftMenuDialogFragment.GiftMenuDependencies giftMenuDependencies) {
        SnsFragmentComponentImpl fragmentHolder = this.fragmentHolder;
        // Both view models are requested against the same holder fragment, which is read twice;
        // this first one wraps the static overlay provider.
        Fragment overlayFragment = (Fragment) fragmentHolder.fragment;
        OverlayContentProvider overlayContentProvider = OverlayContentProviders.provider;
        giftMenuDependencies.overlayContentViewModel = GiftMenuModule.providesOverlayContentViewModel(overlayFragment,
                new ViewModelAssistedFactory(overlayContentProvider));
        Fragment videoAdsFragment = (Fragment) fragmentHolder.fragment;
        // Read straight from the app component's field with no provider call, then wrapped in a
        // new assisted factory for each injection.
        VideoAdsViewModelFactory videoAdsProvider = this.appComponent.videoAdsViewModelFactory;
        giftMenuDependencies.videoAdsViewModel = GiftMenuModule.providesVideoAdsViewModel(videoAdsFragment, new ViewModelAssistedFactory(videoAdsProvider));
    }
}
