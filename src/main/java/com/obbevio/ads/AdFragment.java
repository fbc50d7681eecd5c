package com.obbevio.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obbevio.fragment.TaggedAuthFragment;

import javax.inject.Inject;

/**
 * Shows the user's banner ad. The banner is shared, so this fragment only hosts its view and
 * follows pause and resume; it never destroys it.
 */
public class AdFragment extends TaggedAuthFragment {

    @Inject public AdBanner adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, which reads injected fields.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        View bannerView = adBanner.getView();
        // The banner view may still sit in the layout of an earlier instance.
        AdUtils.removeFromParent(bannerView);
        layout.addView(bannerView);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        adBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adBanner.pause();
    }

    @Override
    public void onDestroyView() {
        AdUtils.removeFromParent(adBanner.getView());
        super.onDestroyView();
    }
}
