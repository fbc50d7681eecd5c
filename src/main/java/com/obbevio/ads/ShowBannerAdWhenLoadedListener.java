/*
 * Reacts to a loaded ad by sizing the given view to the global banner height, read as whole
 * pixels, and making it visible.
 */
package com.obbevio.ads;

import android.view.View;

public class ShowBannerAdWhenLoadedListener extends TaggedAdListener
{
    public final View view;
    public ShowBannerAdWhenLoadedListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        AdUtils.setHeight(
            view,
            view.getResources().getDimensionPixelOffset(R.dimen.global_banner_height)
        );
        AdUtils.setVisible(view, true);
    }
}
