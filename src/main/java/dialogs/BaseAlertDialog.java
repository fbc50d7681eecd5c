/*
 * Adds resource-id overloads to AlertDialog: each one resolves the string through the dialog's
 * context, then passes it to the text-based setter.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog whose buttons are set from string resources.
 */
public class BaseAlertDialog extends AlertDialog {

    public BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(@StringRes int messageResId) {
        // The String overload called here is AlertDialog's own; this method only resolves the id
        // first.
        setMessage(getContext().getString(messageResId));
    }

    public void setPositiveButton(@StringRes int textResId, DialogInterface.OnClickListener listener) {
        // Uses the standard positive button slot, so a dialog button assigned there before is
        // replaced.
        setButton(BUTTON_POSITIVE, getContext().getString(textResId), listener);
    }

    public void setNegativeButton(@StringRes int textResId, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(textResId), listener);
    }
}
