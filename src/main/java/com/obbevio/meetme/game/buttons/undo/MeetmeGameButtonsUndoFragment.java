/*
 * Shows the MeetMe undo button and decides what a tap does. The button's look and enabled state
 * follow whether UserMeetMeUndoPlayerPref holds a stored player. The first tap shows the undo
 * onboarding overlay and records that in UserMeetMeUndoOnboardPref. Later taps hand the stored
 * player back to the host through MeetmeGameButtonUndoCallback.popPlayer for VIP users, or open
 * VIP signup with the MEETME_UNDO pinchpoint for everyone else.
 */
package com.obbevio.meetme.game.buttons.undo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.obbevio.R;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.meetme.game.buttons.MeetmeGameButtonsFragment;
import com.obbevio.preferences.user.UserMeetMeUndoOnboardPref;
import com.obbevio.preferences.user.UserMeetMeUndoPlayerPref;
import com.obbevio.util.BackstackUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.view.TaggedFabView;
import com.obbevio.vip.join.VipJoinActivity;

import javax.inject.Inject;

public class MeetmeGameButtonsUndoFragment extends MeetmeGameButtonsFragment {
    /**
     * Host listener, set in onAttach through attachListener; undoPlayer calls popPlayer on it.
     */
    public MeetmeGameButtonUndoCallback callback;

    @Inject
    public UserMeetMeUndoPlayerPref undoPlayerPref;

    /**
     * True once the undo onboarding has been shown; showUndoOnboarding sets it.
     */
    @Inject
    public UserMeetMeUndoOnboardPref undoDialogPref;
    public TaggedFabView undoButton;


    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeGameButtonsUndoFragment.class, null);
    }

    @Override
    public void onAttach(Context context) {
        // Members come from the MeetMe game component before super.onAttach runs, and only then is
        // the callback resolved.
        fragmentUserLocalComponent().meetmeGameComponent().inject(this);
        super.onAttach(context);
        callback = attachListener(MeetmeGameButtonUndoCallback.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_meetme_undo_fab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        undoButton = view.findViewById(R.id.meetme_undo_button);

        MeetmePlayer undoPlayer = undoPlayerPref.getPlayer();
        // A stored player means an undo is possible, so the button starts active; with none it
        // starts greyed and disabled.
        setUndoButtonState(undoPlayer != null);

        undoButton.setEnabled(undoPlayer != null);
        undoButton.setOnClickListener(this::onUndoClicked);
    }

    /**
     * Returns the stored player to the host if there is one. It then always greys the button and
     * deletes the stored player, so a second call finds nothing and only resets the state.
     */
    public final void undoPlayer() {
        MeetmePlayer player = undoPlayerPref.getPlayer();
        if (player != null) {
            callback.popPlayer(player);
        }
        setUndoButtonState(false);
        undoPlayerPref.delete();
    }

    /**
     * Example: on the first tap ever the pref is false, so this shows the onboarding and sets the
     * pref. The next tap undoes for a VIP or opens VIP signup for anyone else.
     */
    public void onUndoClicked(View view) {
        if (!undoDialogPref.get()) {
            showUndoOnboarding();

        } else {
            if (mVipSync.isVip()) {
                undoPlayer();

            } else {
                VipJoinActivity.VipJoinParamsActivity builder = VipJoinActivity.builder();
                builder.pinchpoint = Pinchpoint.MEETME_UNDO;
                builder.start(getActivity());
            }
        }
    }

    /**
     * Active means the undo icon, a white tint and the elevation from
     * meetme_undo_button_elevation; inactive means the inactive icon, a light gray tint and zero
     * elevation. Both branches also set enabled, and a disabled button delivers no clicks to
     * onUndoClicked.
     */
    public final void setUndoButtonState(boolean enabled) {
        if (enabled) {
            undoButton.setImageResource(R.drawable.ic_meetme_undo);
            undoButton.setBgTingColorResId(R.color.white);
            undoButton.setEnabled(true);
            ViewCompat.setElevation(undoButton, getResources()
                    .getDimension(R.dimen.meetme_undo_button_elevation));


        } else {
            undoButton.setImageResource(R.drawable.ic_undo_inactive_24px);
            undoButton.setBgTingColorResId(R.color.old_light_gray);
            undoButton.setEnabled(false);
            ViewCompat.setElevation(undoButton, 0);
        }
    }

    public void showUndoOnboarding() {
        // The pref is set before the overlay is shown, so later taps skip the onboarding even if
        // the overlay is closed at once.
        undoDialogPref.set(true);
        // The screen coordinates of the button's top-left corner go to
        // MeetmeUndoOnboardingFragment, which places its own copy of the button there. The overlay
        // is added over the whole activity content under the tag MeetMeUndoOnboarding.
        int[] buttonLocation = new int[2];
        undoButton.getLocationOnScreen(buttonLocation);
        BackstackUtils.addToBackstack(getActivity(),
                MeetmeUndoOnboardingFragment.newInstance(buttonLocation),
                android.R.id.content,
                "MeetMeUndoOnboarding");
    }

    public interface MeetmeGameButtonUndoCallback extends MeetmeGameButtonCallback {
        void popPlayer(MeetmePlayer player);
    }
}
