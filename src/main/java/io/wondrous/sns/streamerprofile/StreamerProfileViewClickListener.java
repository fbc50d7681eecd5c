/*
 * Maps the streamer profile fragment's buttons onto its handlers with one listener type. Kind 0
 * opens the levels info dialog, and kinds 1 to 6 handle close, follow, overflow menu, report,
 * see-all-fans and level badge. Any other kind handles subscribe.
 */
package io.wondrous.sns.streamerprofile;

import android.view.View;

public final class StreamerProfileViewClickListener implements View.OnClickListener {
    public final int kind;
    public final StreamerProfileFragment fragment;

    public StreamerProfileViewClickListener(StreamerProfileFragment streamerProfileFragment, int i) {
        this.kind = i;
        this.fragment = streamerProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        StreamerProfileFragment streamerProfileFragment = this.fragment;
        switch (i) {
            case 0:
                // Kind 0 is the only case not handled by a static method on
                // StreamerProfileFragment itself.
                StreamerProfileFragment$onViewCreated$10.showLevelsInfoDialog$lambda$0(streamerProfileFragment, view);
                break;
            case 1:
                StreamerProfileFragment.onCloseClicked(streamerProfileFragment, view);
                break;
            case 2:
                StreamerProfileFragment.onFollowClicked(streamerProfileFragment, view);
                break;
            case 3:
                StreamerProfileFragment.onMenuOverflowClicked(streamerProfileFragment, view);
                break;
            case 4:
                StreamerProfileFragment.onReportClicked(streamerProfileFragment, view);
                break;
            case 5:
                StreamerProfileFragment.onSeeAllFansClicked2(streamerProfileFragment, view);
                break;
            case 6:
                StreamerProfileFragment.onLevelBadgeClicked(streamerProfileFragment, view);
                break;
            default:
                // Any value outside 0 to 6, including a negative one, ends up here, so a wrong
                // kind on a button silently triggers subscribe.
                StreamerProfileFragment.onSubscribeClicked(streamerProfileFragment, view);
                break;
        }
    }
}
