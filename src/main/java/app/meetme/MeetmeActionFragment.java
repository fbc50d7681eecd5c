/*
 * Base fragment for the yes/no buttons of a meetme player. onAttach resolves the MeetmeHost.
 * onViewCreated finds both buttons and wires them to DirectionClickListener: yes uses code 0 for a
 * right swipe, and no uses code 1 for a left swipe. Subclasses can override the player hook and
 * use showActions and styleButton to reveal and dim the buttons.
 */
package app.meetme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obbevio.R;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.fragment.DumpableFragment;

public abstract class MeetmeActionFragment extends DumpableFragment {

    public FloatingActionButton noButton;

    public FloatingActionButton yesButton;

    public MeetmeHost host;

    /**
     * Fades the button to full opacity when enabled and to 0.2 when disabled, over 150 ms; a null
     * button is ignored.
     */
    public static void styleButton(FloatingActionButton button, boolean enabled, boolean pressed) {
        if (button != null) {
            button.animate().alpha(enabled ? 1.0f : 0.2f).setDuration(150);
            button.setPressed(pressed);
        }
    }

    /**
     * Empty hook that subclasses may override to react to a new player.
     */
    public void onPlayerChanged(MeetmePlayer player, boolean isSwiping) {
    }

    /**
     * The null checks let this run before onViewCreated has set the buttons; when isMatch is true
     * the yes button shows the match-offer icon instead of the likes-you icon.
     */
    public void showActions(MeetmePlayer player, boolean isMatch) {
        if (noButton != null) {
            noButton.setVisibility(View.VISIBLE);
        }
        if (yesButton != null) {
            yesButton.setVisibility(View.VISIBLE);
            yesButton.setImageResource(
                    isMatch ? R.drawable.ic_matchoffer_32px : R.drawable.ic_likes_you_32px);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = attachListener(MeetmeHost.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain both button ids, because the listeners are set without a null
        // check.
        yesButton = view.findViewById(R.id.yesButton);
        yesButton.setOnClickListener(new DirectionClickListener(this, 0));
        noButton = view.findViewById(R.id.noButton);
        noButton.setOnClickListener(new DirectionClickListener(this, 1));
    }
}
