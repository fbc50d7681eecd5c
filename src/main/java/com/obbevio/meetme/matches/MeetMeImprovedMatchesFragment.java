/*
 * Injects the Meet Me service from the user-local component, then builds its launch arguments
 * through FragmentState, keyed to this class with no extra state.
 */
package com.obbevio.meetme.matches;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The Meet Me matches tab where the improved matches and lists are on.
 */
public class MeetMeImprovedMatchesFragment extends TaggedAuthFragment {

    @Inject public IMeetmeService mMeetmeService;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetMeImprovedMatchesFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the field is already set when super.onCreate runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
