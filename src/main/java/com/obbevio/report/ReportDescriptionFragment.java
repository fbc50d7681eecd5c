/*
 * Collects a free-text description for an abuse report and sends it through the injected
 * IReportService, along with the identifiers passed in the fragment arguments. createArguments
 * writes six string keys that onCreate reads back after injection, so both must use the same key
 * names. Each text change in the description field enables or disables the submit button, shows or
 * hides the error label, tints the field and refreshes the options menu. onPrepareOptionsMenu
 * hides the submit item while the trimmed text is empty. Both the button and the menu item call
 * submitReport, and a successful response returns RESULT_OK to the hosting activity and finishes
 * it.
 */
package com.obbevio.report;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.text.ClickableParsedSpan;
import com.obbevio.text.TaggedTextWatcher;
import com.obbevio.util.FragmentState;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.CustomFontButton;
import com.obbevio.view.CustomFontEditText;
import com.obbevio.view.CustomFontTextView;
import com.obbevio.view.ScrollListenerScrollView;

import javax.inject.Inject;

import retrofit.client.Response;

public class ReportDescriptionFragment extends TaggedAuthFragment
        implements View.OnClickListener
{
    /**
     * Report context copied from the arguments in onCreate. A key missing from the bundle leaves
     * its field null, and the values go to reportAbuse unchanged.
     */
    public String userId;
    public String contentId;
    public String contentType;
    public String contentBody;
    public String abuseCode;
    public String commentTime;
    /**
     * Assigned in onViewCreated and null before then, so code that reads these views assumes the
     * view hierarchy exists.
     */
    public CustomFontEditText descriptionInput;
    public CustomFontTextView errorView;
    public CustomFontButton submitButton;
    /**
     * Set by member injection, which onCreate starts before anything else, so the service is ready
     * before any submit can happen.
     */
    @Inject public IReportService reportService;

    /**
     * These key names must match the getString calls in onCreate. The put order differs from the
     * read order, which does not matter for a Bundle.
     */
    public static Bundle createArguments(String userId, String contentId, String contentType, String contentBody,
            String abuseCode, String commentTime)
    {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("content_id", contentId);
        args.putString("content_type", contentType);
        args.putString("abuse_code", abuseCode);
        args.putString("content_body", contentBody);
        args.putString("comment_time", commentTime);
        return FragmentState.buildFragmentArgs(ReportDescriptionFragment.class, args);
    }

    @Override
    public int getTitleResId()
    {
        return R.string.title_activity_report_abuse;
    }

    public final void submitReport()
    {
        String description = descriptionInput.getText().toString();

        // An empty description sends nothing and gives no feedback here; the text watcher is what
        // shows the error label.
        if (!TextUtils.isEmpty(description)) {
            reportService.reportAbuse(getPrimaryUserId(), userId, contentId, contentType,
                    abuseCode, description, contentBody, commentTime, new StubCallback<Response>() {
                        @Override
                        public void onSuccess(Response response) {
                            showToast(R.string.report_abuse_confirmation);
                            // Passes the reported user's id from the arguments, not the primary
                            // user's id that heads the request.
                            finishWithSuccess(userId);
                        }
                    });
        }
    }

    public final void finishWithSuccess(String userId)
    {
        // setResult must come before finish so that the caller receives RESULT_OK and the success
        // intent.
        getActivity().setResult(Activity.RESULT_OK,
                ReportAbuseActivity.createSuccessResult(userId));
        getActivity().finish();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.report_description_submit) {
            submitReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not be
        // called.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        userId = args.getString("user_id");
        contentId = args.getString("content_id");
        contentType = args.getString("content_type");
        contentBody = args.getString("content_body");
        abuseCode = args.getString("abuse_code");
        commentTime = args.getString("comment_time");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.report, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(
                R.layout.report_description_fragment,
                container,
                false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.menu_report_submit:
                submitReport();
                break;
            case android.R.id.home:
                // Returns whether a back-stack entry was popped; false lets other handlers process
                // the event.
                return getActivity().getSupportFragmentManager().popBackStackImmediate();
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        TaggedUtility.hideKeyboard(getActivity());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Because the text is trimmed, a description of only spaces such as "   " keeps the submit
        // item hidden.
        boolean isEnabled = !TextUtils.isEmpty(descriptionInput.getText().toString().trim());

        menu.findItem(R.id.menu_report_submit).setVisible(isEnabled);

        super.onPrepareOptionsMenu(menu);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ScrollListenerScrollView scrollView = (ScrollListenerScrollView) ViewUtils.findView(view, R.id.report_scroll_view);

        // Hide the keyboard when the content is scrolled up
        scrollView.setOnScrollListener((scrollView1, l, t, oldl, oldt) -> {
            // t is the new vertical offset and oldt the previous one. Going from 300 to 240 gives
            // -60, which hides the keyboard, while scrolling down leaves the keyboard open.
            int diff = (t - oldt);
            if (diff < 0) {
                TaggedUtility.hideKeyboard(getActivity());
            }
        });

        CustomFontTextView messageView = (CustomFontTextView) ViewUtils.findView(view, R.id.report_description_message);
        ClickableParsedSpan clickSpan = new ClickableParsedSpan(getActivity(), R.string.report_abuse_description_prompt);
        // Fills the app_name placeholder of the prompt string with the app's name before building
        // the displayed text.
        messageView.setText(clickSpan.put("app_name", getString(R.string.app_name)).build());

        descriptionInput = (CustomFontEditText) ViewUtils.findView(view, R.id.report_description_input);
        errorView = (CustomFontTextView) ViewUtils.findView(view, R.id.report_description_error);
        submitButton = (CustomFontButton) ViewUtils.findView(view, R.id.report_description_submit);

        descriptionInput.addTextChangedListener(new TaggedTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Reads the whole field instead of the change parameters, so typing, pasting and
                // deleting are treated alike: "a " counts as filled and "  " as empty.
                if (descriptionInput.getText().toString().trim().length() > 0) {
                    submitButton.setEnabled(true);
                    errorView.setVisibility(View.INVISIBLE);
                    // SRC_ATOP paints the color over the background's visible pixels: mint for
                    // valid input, the error color otherwise.
                    descriptionInput.getBackground().setColorFilter(getResources().getColor(R.color.mint), PorterDuff.Mode.SRC_ATOP);
                    refreshOptionsMenu();
                } else {
                    submitButton.setEnabled(false);
                    errorView.setVisibility(View.VISIBLE);
                    descriptionInput.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
                    refreshOptionsMenu();
                }
            }
        });

        submitButton.setOnClickListener(this);
    }
}
