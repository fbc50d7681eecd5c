/*
 * Single click listener class for LiveNextGameContestantView. Each click, with the clicked View,
 * goes to one of two static handlers chosen by kind.
 */
package io.wondrous.sns.views;

import android.view.View;

public final class LiveNextGameContestantClickListener implements View.OnClickListener {

  // Selects which click handler this instance runs.
  public final int kind;
  public final LiveNextGameContestantView view;

  public LiveNextGameContestantClickListener(LiveNextGameContestantView view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    int kind = this.kind;
    LiveNextGameContestantView view = this.view;
    // Kind 0 goes to the avatar handler; any other kind goes to the name handler.
    switch (kind) {
      case 0: LiveNextGameContestantView.onAvatarClicked(view, v);break;
      default: LiveNextGameContestantView.onNameClicked(view, v);
    }
  }
}
