/*
 * Turns a tap on one of the action buttons into a swipe on the host game fragment's swipe
 * controller: code 0 swipes right, and any other code swipes left.
 */
package app.meetme;

import android.view.View;

import com.obbevio.meetme.game.MeetmeGameFragment;

import swipe.Direction;

public
final class DirectionClickListener implements View.OnClickListener {

    public final int index;
    public final MeetmeActionFragment owner;

    public DirectionClickListener(MeetmeActionFragment owner, int swipeCode) {
        this.index = swipeCode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // owner.host is read on every click and must then be a MeetmeGameFragment for the cast to
        // hold.
        switch (index) {
            case 0:
                ((MeetmeGameFragment) owner.host).swipeController.swipe(Direction.RIGHT, true, true);
                break;
            default:
                ((MeetmeGameFragment) owner.host).swipeController.swipe(Direction.LEFT, true, true);
                break;
        }
    }
}
