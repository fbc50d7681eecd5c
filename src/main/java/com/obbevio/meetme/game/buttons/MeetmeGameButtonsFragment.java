/*
 * Abstract base for the meetme game's yes and no buttons. On attach it stores the
 * MeetmeGameButtonCallback returned by attachListener. Once the view exists it binds both floating
 * action buttons so that each click goes to that callback. showButtons reveals the buttons and
 * picks the yes icon by whether a match may result, and updateButtonState fades a button in or
 * out.
 */
package com.obbevio.meetme.game.buttons;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obbevio.R;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.fragment.TaggedAuthFragment;

public abstract class MeetmeGameButtonsFragment extends TaggedAuthFragment {

    public FloatingActionButton yesButton;
    public FloatingActionButton noButton;

    public MeetmeGameButtonCallback callback;

    /**
     * Disabled buttons fade to 0.2 alpha and enabled ones to 1.0 over 150 ms. A null button is
     * ignored, so callers can pass a button that is not bound yet.
     */
    public static void updateButtonState(View button, boolean enabled, boolean isPressed) {
        if (button != null) {
            float alpha = enabled ? 1.0f : 0.2f;
            button.animate().alpha(alpha).setDuration(150);
            button.setPressed(isPressed);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = attachListener(MeetmeGameButtonCallback.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        yesButton = (FloatingActionButton) view.findViewById(R.id.yesButton);
        // Clicks rely on callback having been set in onAttach, which the fragment lifecycle runs
        // before onViewCreated.
        yesButton.setOnClickListener(view1 -> callback.onYesClicked());

        noButton = (FloatingActionButton) view.findViewById(R.id.noButton);
        noButton.setOnClickListener(view1 -> callback.onNoClicked());
    }

    /**
     * The null checks make this do nothing for buttons that onViewCreated has not bound yet. The
     * yes icon becomes the match-offer drawable when mayBecomeMatch is true, and the likes-you
     * drawable otherwise.
     */
    public void showButtons(MeetmePlayer item, boolean mayBecomeMatch) {
        if (noButton != null) {
            noButton.setVisibility(View.VISIBLE);
        }
        if (yesButton != null) {
            yesButton.setVisibility(View.VISIBLE);
            yesButton.setImageResource(mayBecomeMatch
                    ? R.drawable.ic_matchoffer_32px
                    : R.drawable.ic_likes_you_32px);
        }
    }

    public interface MeetmeGameButtonCallback {
        void onYesClicked();

        void onNoClicked();
    }
}
