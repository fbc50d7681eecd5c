/*
 * Supplies the broadcast viewer's options menu by reading the held fragment's fields, and sends
 * item clicks back to that fragment or its view model. The class keeps no state besides the
 * fragment, so any change in report or HD state appears only when the menu is prepared again.
 */
package io.wondrous.sns;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import com.meetme.util.android.SimpleDialogFragmentBuilder;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.nextdate.BaseNextDateHelper;

import sns.core.R;

public final class BroadcastMenuCallbacks implements LiveOptionsMenu {

    /**
     * Every menu decision reads this fragment's current fields, including its context, its
     * next-date helper and its view model.
     */
    public final BroadcastViewerFragment fragment;

    public BroadcastMenuCallbacks(BroadcastViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.sns_broadcast, menu);
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        // The report item is shown only if all three hold: reporting is not hidden, no battle is
        // running, and either there is no next-date helper or the user is not an active stream
        // contestant.
        MenuItem reportItem = menu.findItem(R.id.btn_report);
        BaseNextDateHelper nextDateHelper = fragment.nextDateHelper;
        boolean showReportButton = !fragment.reportHidden && !fragment.isInBattle()
                && (nextDateHelper == null || !nextDateHelper.isUserActiveStreamContestant());
        reportItem.setVisible(showReportButton);

        MenuItem hdQualityItem = menu.findItem(R.id.toggle_hd_stream);
        // The toggle's visibility, its checked state and its icon are all set again on each
        // prepare pass.
        hdQualityItem.setVisible(fragment.hdStreamQualityToggleVisible);
        final boolean isHdStreamQuality = fragment.isHdStreamQuality;
        // The icon follows the checked state: the on drawable when HD is active, the off drawable
        // otherwise.
        final int hdQualityDrawableId = isHdStreamQuality
                ? sns.live.subs.res.R.drawable.sns_ic_hd_on
                : sns.live.subs.res.R.drawable.sns_ic_hd_off;
        hdQualityItem.setChecked(isHdStreamQuality);
        hdQualityItem.setIcon(ContextCompat.getDrawable(fragment.context, hdQualityDrawableId));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handled items return true; any other id returns false, so the click stays unconsumed for
        // other handlers.
        if (item.getItemId() == R.id.btn_close) {
            fragment.closeBtnClicked();
            return true;
        } else if (item.getItemId() == R.id.btn_report) {
            // With confirmation enabled, the click only shows a dialog tagged
            // "report_confirmation" with the report request id, and nothing is reported here;
            // without it the broadcast is reported at once.
            if (fragment.mBroadcastViewModel.isReportConfirmationEnabled()) {
                new SimpleDialogFragmentBuilder()
                        .setTitle(R.string.sns_report_broadcaster_confirmation_title)
                        .setMessage(R.string.sns_report_broadcaster_confirmation_message)
                        .setNegativeButton(sns.common.ui.R.string.sns_cancel)
                        .setPositiveButton(R.string.sns_report_broadcaster_confirmation_positive)
                        .show(
                                fragment.getSupportFragmentManager(),
                                "report_confirmation",
                                R.id.sns_request_to_report_broadcast
                        );
            } else {
                fragment.reportBroadcast();
            }
            return true;
        } else if (item.getItemId() == R.id.toggle_hd_stream) {
            // The click passes the inverse of the current checked state to the view model. The
            // item itself is not changed here; its state follows the fragment's isHdStreamQuality
            // field on the next prepare pass.
            fragment.mBroadcastViewModel.toggleHdStreamQuality(!item.isChecked());
            return true;
        }
        return false;
    }
}
