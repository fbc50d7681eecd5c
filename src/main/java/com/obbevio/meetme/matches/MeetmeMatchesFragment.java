package com.obbevio.meetme.matches;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The Meet Me matches tab.
 */
public class MeetmeMatchesFragment extends TaggedAuthFragment {

    @Inject public IMeetmeService mMeetmeService;
    @Inject public GoldProductsManager mGoldProductsManager;
    @Inject public MeetmeMatchesAlert mMeetmeMatchesAlert;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeMatchesFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
