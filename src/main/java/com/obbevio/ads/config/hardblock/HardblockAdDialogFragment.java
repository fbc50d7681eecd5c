package com.obbevio.ads.config.hardblock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.pool.LocalMrecPool;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;

import javax.inject.Inject;

/**
 * A dialog that blocks the screen with an MREC ad taken from the subclass's pool for its ad unit.
 * Subclasses inject themselves in onAttach, before calling super.
 */
public abstract class HardblockAdDialogFragment extends TaggedAuthDialogFragment {

    @Inject public CasprAdapter mCasprAdapter;

    @Inject public AdIds adIds;

    @Nullable public LocalMrecPool localMrecPool;

    public abstract MrecPool getMrecPool();

    public String getHardblockId() {
        return adIds.galleryHardblockId();
    }

    public String getAdUnitId() {
        return getHardblockId();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        FrameLayout adContainer = new FrameLayout(inflater.getContext());
        localMrecPool = new LocalMrecPool(getMrecPool(), getAdUnitId());
        AdBanner banner = localMrecPool.pool.get(localMrecPool.placement);
        if (banner != null) {
            // recorded in the local pool so that its destroy also destroys this banner
            localMrecPool.banners.add(banner);
            View view = banner.getView();
            AdUtils.removeFromParent(view);
            adContainer.addView(view);
            if (!banner.isLoaded() && !banner.isLoading()) {
                banner.requestAd();
            }
        }
        return adContainer;
    }

    @Override
    public void onDestroyView() {
        if (localMrecPool != null) {
            localMrecPool.destroy();
            localMrecPool = null;
        }
        super.onDestroyView();
    }
}
