/*
 * Handles the positive answer of the unblock confirmation. It reads the user id from the one-row
 * cursor copy made by the view holder, then asks the row presenter's report service to unblock
 * that user on behalf of presenter.userId.
 */
package blockedusers;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.obbevio.fragment.dialog.MessageDialogListenerStub;
import com.obbevio.model.Users;
import com.obbevio.service.interfaces.IReportService;

import app.core.AppHelper;

public final class UnblockDialogListener extends MessageDialogListenerStub {

  /**
   * 0 for an avatar click, 1 for the unblock button; both values reach the same unblock call.
   */
  public final int clickSource;
  public final Cursor cursor;
  public final BlockedUserViewHolder owner;

  public UnblockDialogListener(BlockedUserViewHolder owner, MatrixCursor cursor, int clickSource) {
    this.clickSource = clickSource;
    this.owner = owner;
    this.cursor = cursor;
  }

  @Override
  public final void onMessageDialogPositiveClick(DialogFragment dialog, Bundle inputData) {
    switch (clickSource) {
      case 0: {
        AppHelper presenter = owner.presenter;
        String id = Users.getId(cursor);
        ((IReportService) presenter.service).unblockUser((String) presenter.userId, id, null);
        return;
      }
      default: {
        AppHelper presenter = owner.presenter;
        String id = Users.getId(cursor);
        ((IReportService) presenter.service).unblockUser((String) presenter.userId, id, null);
        return;
      }
    }
  }
}
