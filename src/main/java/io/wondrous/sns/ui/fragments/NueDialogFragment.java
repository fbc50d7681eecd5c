/*
 * Builds a themed dialog from its arguments: a list of messages, a title, an icon and button text,
 * where each of the last three is a resource id. If anything required is missing, the dialog
 * dismisses itself. Once fully built, it marks a preference key as true. Every dismiss reports
 * RESULT_OK to the target fragment, or to the parent fragment when there is no target.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import io.wondrous.sns.core.R;
import io.wondrous.sns.fragment.SnsAppCompatDialogFragment;
import io.wondrous.sns.util.SnsTheme;

public class NueDialogFragment extends SnsAppCompatDialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle params = getArguments();

        Context themedContext = SnsTheme.wrapWithLibraryTheme(getActivity());

        AppCompatDialog dialog = new AppCompatDialog(themedContext, SnsTheme.resolveThemeStyle(getActivity(), R.attr.snsNueDialogTheme, R.style.Sns_DefaultNueDialogStyle));
        dialog.setContentView(R.layout.sns_fragment_nue_dialog);

        // onCreateDialog must still return a dialog, so an empty one is returned after the
        // dismissal is scheduled.
        if (params == null) {
            dismissAllowingStateLoss();
            return dialog;
        }

        String[] messages = params.getStringArray("NueDialogFragment.MESSAGES");
        int titleId = params.getInt("NueDialogFragment.TITLE", -1);
        int iconId = params.getInt("NueDialogFragment.ICON_RESOURCE", -1);
        int buttonTextId = params.getInt("NueDialogFragment.BUTTON_TEXT", -1);

        // -1 stands for a missing resource id. An empty message array, or any missing id,
        // dismisses the dialog without filling it in.
        if (messages == null || messages.length < 1 || titleId == -1 || iconId == -1 || buttonTextId == -1) {
            dismissAllowingStateLoss();
            return dialog;
        }

        LayoutInflater inflater = LayoutInflater.from(themedContext);

        LinearLayout messageContainer = dialog.findViewById(R.id.sns_nue_dialog_text_container);

        // Each message row is inflated without attaching and then added at index i, so rows appear
        // in array order.
        for (int i = 0; i < messages.length; i++) {
            View messageView = inflater.inflate(R.layout.sns_nue_message, messageContainer, false);
            TextView messageText = messageView.findViewById(R.id.sns_nue_message_tv);
            messageText.setText(messages[i]);
            messageContainer.addView(messageView, i);
        }

        ImageView icon = dialog.findViewById(R.id.sns_nue_dialog_icon);
        icon.setImageResource(iconId);

        TextView title = dialog.findViewById(R.id.sns_nue_dialog_title);
        title.setText(titleId);

        Button button = dialog.findViewById(R.id.sns_nue_dialog_button);
        button.setText(buttonTextId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // When no key is given, the class's simple name is used as the preference key, and it is
        // set true only once the dialog is fully populated.
        String preferenceKey = params.getString("NueDialogFragment.PREFERENCE_KEY", NueDialogFragment.class.getSimpleName());
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean(preferenceKey, true).apply();

        return dialog;
    }

    @Override
    public void dismiss() {
        // The target fragment is preferred, with the parent fragment as the fallback. If neither
        // exists, only the dismissal happens.
        Fragment target = getTargetFragment();
        if (target == null) {
            target = getParentFragment();
        }
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        super.dismiss();
    }
}
