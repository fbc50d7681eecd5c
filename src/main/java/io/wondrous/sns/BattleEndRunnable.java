/*
 * Restores the viewer screen after a battle ends. It sets the views, overlay, bottom controls and
 * top views back to 0 (View.VISIBLE) and refreshes the options menu and chat input. It then shows
 * the result in chat and asks the view model to restore the broadcast.
 */
package io.wondrous.sns;

import io.reactivex.functions.Action;
import io.wondrous.sns.battles.end.BattleEnd;
import io.wondrous.sns.chat.input.ChatInputFragment;

public final class BattleEndRunnable implements Action {

	public final BroadcastViewerFragment activity;
	public final BattleEnd battleEnd;
	public final int argOne;
	public final int argTwo;

	public BattleEndRunnable(BroadcastViewerFragment liveBroadcastActivity, BattleEnd battleEnd, int argOne, int argTwo) {
		activity = liveBroadcastActivity;
		this.battleEnd = battleEnd;
		this.argOne = argOne;
		this.argTwo = argTwo;
	}

	@Override
	public final void run() {
		BroadcastViewerFragment liveBroadcastActivity = activity;
		liveBroadcastActivity.restoreViewsAfterBattle();
		// Only a streamer gets its last known button order reapplied here and its animations
		// resumed at the end.
		if (liveBroadcastActivity.isStreamer) {
			liveBroadcastActivity.applyStreamerButtonsOrder(liveBroadcastActivity.mBroadcastViewModel.getLastKnownStreamerButtonsOrder());
		}
		liveBroadcastActivity.setViewsVisibility(0);
		liveBroadcastActivity.setOverlayVisibility(0);
		liveBroadcastActivity.bottomControls.setVisibility(0);
		liveBroadcastActivity.setTopViewsVisibility(0);
		liveBroadcastActivity.refreshLiveOptionsMenu();
		ChatInputFragment chatInputFragment = liveBroadcastActivity.mChatInputFragment;
		// mChatInputFragment may be null, so onBattleEnded is called only when it is present.
		if (chatInputFragment != null) {
			chatInputFragment.onBattleEnded();
		}

		// argOne and argTwo pass through unchanged, next to the battle and winner id taken from
		// battleEnd.
		liveBroadcastActivity.mChatMessagesFragment.showBattleResult(battleEnd.getBattle(), battleEnd.getWinnerId(), argOne, argTwo);

		liveBroadcastActivity.mBroadcastViewModel.onRestoreBroadcastAfterBattle(liveBroadcastActivity.getBroadcast());
		if (liveBroadcastActivity.isStreamer) {
			liveBroadcastActivity.mAnimationsManager.resumeAnimations();
		}
	}
}
