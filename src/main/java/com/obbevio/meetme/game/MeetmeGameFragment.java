package com.obbevio.meetme.game;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.util.FragmentState;

import app.meetme.MeetmeHost;

/**
 * The Meet Me game tab, the first of the Meet Me tabs; it hosts the action buttons.
 */
public class MeetmeGameFragment extends TaggedAuthFragment implements MeetmeHost {

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeGameFragment.class, null);
    }
}
