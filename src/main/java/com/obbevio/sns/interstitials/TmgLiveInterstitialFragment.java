/*
 * Full-screen interstitial that records when it was shown and removes itself when its container is
 * tapped. Once the view exists, it stores the current time in the injected preference. It then
 * swaps a placeholder token in one string resource for an inline icon and sets the result on a
 * TextView.
 */
package com.obbevio.sns.interstitials;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import io.wondrous.sns.util.CenteredImageSpan;
import com.obbevio.preferences.user.UserTmgInterstitialTimeStampPref;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;

import javax.inject.Inject;

public class TmgLiveInterstitialFragment extends TaggedAuthFragment {

    @Inject public UserTmgInterstitialTimeStampPref timeStampPref;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(TmgLiveInterstitialFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so timeStampPref is set before onViewCreated reads
        // it.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmg_live_interstitial_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.container).setOnClickListener(v -> {
            FragmentUtils.removeFragment(getFragmentManager(), this);
        });

        // Stored in epoch milliseconds each time the view is created, so a recreated view
        // refreshes the stamp.
        timeStampPref.set(System.currentTimeMillis());
        String text = getString(R.string.tmg_live_text_3);
        SpannableString textSpan = new SpannableString(text);
        // The resource must contain {camera}; for "Tap {camera} here", startIndex is 4 and the
        // span covers 4 to 12.
        int startIndex = text.indexOf("{camera}");
        CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), R.drawable.bc_ic_guest_add);
        textSpan.setSpan(imageSpan, startIndex, startIndex + "{camera}".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = view.findViewById(R.id.text3);
        textView.setText(textSpan);
    }
}
