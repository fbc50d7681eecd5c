package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.broadcast.ads.VideoAdsProvider;
import io.wondrous.sns.economy.GiftMenuComponent;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.economy.GiftMenuViewModels;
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
        Fragment overlayFragment = (Fragment) fragmentHolder.fragment;
        // This is a static field, so every inject uses the same provider object.
        OverlayContentProvider overlayContentProvider = OverlayContentProviders.provider;
        giftMenuDependencies.overlayContentViewModel = GiftMenuViewModels.overlayContentViewModel(overlayFragment,
                new ViewModelAssistedFactory(overlayContentProvider));
        Fragment videoAdsFragment = (Fragment) fragmentHolder.fragment;
        VideoAdsProvider videoAdsProvider = this.appComponent.videoAdsProvider;
        giftMenuDependencies.videoAdsViewModel = GiftMenuViewModels.videoAdsViewModel(videoAdsFragment, new ViewModelAssistedFactory(videoAdsProvider));
    }
}
