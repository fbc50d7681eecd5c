/*
 * Applies the shared generic-error setup to a real alert dialog, shows it, and checks the message
 * text and the positive button label.
 */
package sns.profile.edit.page.module;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import dialogs.BaseAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileCommonDialogFactoryTest {

    @Test
    public void genericErrorDialogShowsTheTryAgainMessageAndAnOkayButton() {
        Context context = RuntimeEnvironment.getApplication();
        // An AppCompat alert theme is given because AppCompat dialogs need an AppCompat theme to
        // build their views.
        BaseAlertDialog dialog = new BaseAlertDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert);

        GenericErrorDialogSetup.INSTANCE.invoke(dialog);
        // The message view and buttons are looked up after show(), since the dialog creates its
        // content then.
        dialog.show();

        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(sns.common.ui.R.string.sns_errors_generic_default_try_again), message.getText().toString());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(context.getString(sns.common.ui.R.string.sns_btn_okay), ok.getText().toString());
    }
}
