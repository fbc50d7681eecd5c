/*
 * Shows a one-button dialog whose message depends on a RedirectType passed in the fragment
 * arguments. onAttach injects dependencies, onCreate reads the type from the "redirect_type"
 * argument, and onCreateDialog builds the message for that type. The cases that embed the app name
 * or links use ClickableParsedSpan templates. Pressing the button dismisses the fragment.
 */
package com.obbevio.report;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.text.ClickableParsedSpan;
import com.obbevio.util.EnumUtils;
import com.obbevio.view.TaggedDialogBuilder;

public class ReportRedirectDialog extends TaggedDialogFragment {

    /**
     * Sources of the dialog text; LOCATION has no case of its own in onCreateDialog and gets the
     * default plain message.
     */
    public enum RedirectType {
        LOCATION,
        UNWANTED_CONTACT,
        IDENTITY,
        COPYRIGHT
    }

    public RedirectType redirectType;

    @Override public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any
        // base-class attach logic runs.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null, and a missing "redirect_type" key reads as 0. The value
        // is set in onCreate, so it is ready when onCreateDialog runs later in the lifecycle.
        redirectType = EnumUtils.constantAt(
            RedirectType.class,
            getArguments().getInt("redirect_type")
        );
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        TaggedDialogBuilder builder = new TaggedDialogBuilder(getActivity());

        CharSequence message;

        switch (redirectType) {
            case UNWANTED_CONTACT: {
                ClickableParsedSpan span = new ClickableParsedSpan(getActivity(),
                    R.string.report_abuse_content_unwanted_contact);
                span.template.put("app_name", getString(R.string.app_name));
                message = span.build();
                break;
            }
            case IDENTITY: {
                // The identity text first gets its own span with the app name filled in, and that
                // finished text then becomes the "contact" link inside the main message.
                ClickableParsedSpan contactSpan = new ClickableParsedSpan(getActivity(), R.string.named_contact);
                contactSpan.template.put("app_name", getString(R.string.app_name));
                CharSequence contact = contactSpan.build();
                ClickableParsedSpan span = new ClickableParsedSpan(getActivity(),
                    R.string.report_abuse_content_identity);
                span.putLink("contact", contact, R.string.link_support);
                message = span.build();
                break;
            }
            case COPYRIGHT: {
                ClickableParsedSpan span = new ClickableParsedSpan(getActivity(),
                    R.string.report_abuse_content_copyright);
                // The "tos" placeholder is filled with the tos label and linked through the
                // named_tos_link resource.
                span.putLink("tos", span.context.getString(R.string.tos), R.string.named_tos_link);
                message = span.build();
                break;
            }
            default:
                message = getString(R.string.report_abuse_content_other_location);
                break;
        }

        builder.content(message)
            .contentColorRes(R.color.dark_gray)
            .positiveText(R.string.ok)
            .positiveColorRes(R.color.mint);
        // Only a positive button is set, so onAny fires for that button and closes the fragment.
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override public void onAny(MaterialDialog dialog) {
                super.onAny(dialog);
                dismiss();
            }
        });

        return builder.build();
    }
}
