package com.mopub.mobileads;

import android.view.View;

/**
 * Shows the view's extra debug info when its overlay is tapped: the adapter class of the last ad
 * and the keywords of the request.
 */
public class DebugExtraInfoClickListener implements View.OnClickListener {
    public final TmgMopubView view;

    public DebugExtraInfoClickListener(TmgMopubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.debugExtraInfoView != null) {
            view.debugExtraInfoView.setText("class: " + view.getBannerAdapterClassName() + "\nkeywords: "
                    + view.getKeywords());
        }
    }
}
