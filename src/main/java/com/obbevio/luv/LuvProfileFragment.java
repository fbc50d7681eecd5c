package com.obbevio.luv;

import android.os.Bundle;

import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.ILuvService;

import javax.inject.Inject;

/**
 * The other user's head of the luv history dialog; the user comes under user_id, and a tap on give
 * luv goes to profileClickListener.
 */
public class LuvProfileFragment extends TaggedAuthFragment {

    @Inject public ILuvService luvService;

    public LuvHistoryProfileClickListener profileClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    public interface LuvHistoryProfileClickListener {
        void onGiveLuvClick(LuvUser user);
    }
}
