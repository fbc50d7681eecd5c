/*
 * Runs a signup form inside a fragment. onCreateView binds the field views, groups them into
 * basic, info and full lists, and builds an ordered map from numeric error codes to a message and
 * a field. showFormType then shows one group. submit looks for the first visible empty field, then
 * checks email and password, and either shows an error, moves from the basic step to the info
 * step, or hands a SignupRequest to the listener found at attach time. Birthdate, country, city
 * and zip come from a date picker, selector activities or the locate button, and survive
 * recreation through the saved state bundle.
 */
package com.obbevio.registration;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.activity.SelectCityActivity;
import com.obbevio.activity.SelectCountryActivity;
import com.obbevio.activity.auth.SignupRequest;
import com.obbevio.activity.auth.tos.DisclaimerFormatter;
import com.obbevio.api.v1.model.TaggedLocation;
import com.obbevio.api.v2.CountriesApi;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.fragment.dialog.DatePickerDialogFragment;
import com.obbevio.model.Country;
import com.obbevio.registration.views.SignupAutoCompleteTextView;
import com.obbevio.registration.views.SignupEditTextView;
import com.obbevio.registration.views.SignupFieldView;
import com.obbevio.registration.views.SignupGenderView;
import com.obbevio.registration.views.SignupSpinnerView;
import com.obbevio.text.TaggedTextWatcher;
import com.obbevio.util.CountryUtils;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.SignupUtil;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.view.HintSpinnerView;
import com.obbevio.view.location.LocateMeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Signup form, shown either in a basic and an info step or as a single form
 * with the requested fields.
 */
public class SignupFragment extends TaggedFragment implements DatePickerDialogFragment.OnDateSetListener {
    /**
     * Argument keys: the form type ordinal is read back in onCreateView, and the field id array is
     * read in the TYPE_ALL branch of showFormType.
     */
    private static final String ARG_SIGNUP_FORM_TYPE = "arg_signup_form_type";
    private static final String ARG_SIGNUP_FORM_FIELDS = "arg_signup_form_fields";

    /**
     * TYPE_BASIC shows names, email and password; TYPE_INFO shows gender, birthdate, country and
     * ethnicity; TYPE_ALL shows only the fields named by the argument ids. The ordinal is what
     * gets stored in bundles, so reordering the constants changes which type saved state restores.
     */
    public enum FormType {
        TYPE_BASIC,
        TYPE_INFO,
        TYPE_ALL
    }

    /**
     * Pairs a message string resource with the field it belongs to; one field can sit under
     * several error codes.
     */
    public static class SignupFieldError {
        public int messageResId;
        public SignupFieldView fieldView;

        public SignupFieldError(int messageResId, SignupFieldView fieldView) {
            this.messageResId = messageResId;
            this.fieldView = fieldView;
        }
    }

    /**
     * The scroll view that contains the entire form.
     */
    public ScrollView scrollView;

    public SignupEditTextView firstNameView;

    public SignupEditTextView lastNameView;

    public SignupAutoCompleteTextView emailView;

    public SignupEditTextView passwordView;

    public SignupEditTextView countryView;

    public SignupEditTextView zipCodeView;

    public SignupEditTextView cityView;

    public LocateMeView locateMeView;

    public SignupGenderView genderView;

    public SignupEditTextView birthdateView;

    public SignupSpinnerView ethnicityView;

    public Button submitButton;

    public TextView disclaimerView;

    public List<View> allFormViews;

    public List<View> basicFormViews;

    public List<View> infoFormViews;

    /**
     * Keyed by error code. Its insertion order decides which empty field submit reports first, and
     * TYPE_ALL also uses its keys as the ids that make fields visible.
     */
    public Map<Integer, SignupFieldError> fieldErrors;

    /**
     * Set only by showFormType. It drives the menu, back handling, submit's step change and
     * applyLocation, and its ordinal is saved in onSaveInstanceState.
     */
    public FormType formType;

    /**
     * Found in onAttach and cleared in onDetach; submit calls it in the final step.
     */
    @Nullable
    public OnFormCompletedListener formCompletedListener;

    /**
     * Error code whose message is currently shown, or 0 for none. The next submit clears that
     * field's error before validating again.
     */
    public int focusedErrorId = 0;

    /**
     * Birth date parts, all 0 until the picker sets them; birthMonth is 1-based, so July is stored
     * as 7.
     */
    public int birthDay;

    public int birthMonth;

    public int birthYear;

    /**
     * Injected in onCreate; the gender, birthdate, country, city and text watcher listeners all
     * log through it.
     */
    @Inject public RegFlowLogger regFlowLogger;


    /*--------------------------------------------------*
     * Fragment Lifecycle                               *
     *--------------------------------------------------*/

    public static Bundle buildArguments(int[] signupFieldIds) {
        // Always selects TYPE_ALL. The ids are error codes from fieldErrors: a field is shown if
        // any code in the array maps to it, and ids with no entry are skipped.
        Bundle args = new Bundle();
        args.putInt(ARG_SIGNUP_FORM_TYPE, FormType.TYPE_ALL.ordinal());
        args.putIntArray(ARG_SIGNUP_FORM_FIELDS, signupFieldIds);
        return FragmentState.buildFragmentArgs(SignupFragment.class, args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so regFlowLogger is set before any view listener
        // that logs can fire.
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Needed so the basic step can contribute its "next" menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the basic step gets the menu. Step changes call invalidateOptionsMenu so this is
        // evaluated again.
        if (formType == FormType.TYPE_BASIC) {
            inflater.inflate(R.menu.signup, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The "next" item runs the same validation and step logic as the submit button.
        if (itemId == R.id.next) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.signup_fragment, container, false);

        scrollView = view.findViewById(R.id.form_container);

        firstNameView = view.findViewById(R.id.first_name);
        lastNameView = view.findViewById(R.id.last_name);
        emailView = view.findViewById(R.id.email);
        // The password field is masked right after lookup.
        passwordView = view.findViewById(R.id.password);
        ((EditText )passwordView.getField()).setTransformationMethod(new PasswordTransformationMethod());

        countryView = view.findViewById(R.id.country);
        zipCodeView = view.findViewById(R.id.zipcode);
        cityView = view.findViewById(R.id.city);
        locateMeView = view.findViewById(R.id.location_locateme);
        // Disables the button while a location request runs. Success fills country, city and zip
        // through applyLocation; the error and completion callbacks turn the button back on.
        locateMeView.setOnClickListener(view1 -> {
            locateMeView.setEnabled(false);
            bind(locateMeView.locate(getActivity()),
                response -> {
                    TaggedLocation location = response.getLocation();
                    applyLocation(location.getCountryCode(), location.getCity(), location.getZip());
                }, error -> {
                    locateMeView.setEnabled(true);
                }, () -> {
                    locateMeView.setEnabled(true);
                });
        });

        genderView = view.findViewById(R.id.gender);
        birthdateView = view.findViewById(R.id.birthdate);

        ethnicityView = view.findViewById(R.id.ethnicity);
        submitButton = view.findViewById(R.id.submit);
        submitButton.setAllCaps(true);

        disclaimerView = view.findViewById(R.id.disclaimer);

        // Zip and city are in neither step list; their visibility is decided by the location logic
        // in showFormType and applyLocation.
        basicFormViews = Arrays.asList(
            firstNameView,
            lastNameView,
            emailView,
            passwordView);

        infoFormViews = Arrays.asList(
            genderView,
            birthdateView,
            countryView,
            ethnicityView);

        // Every field view, so hideFormExtras can hide all of them before a step is shown.
        allFormViews = Arrays.asList(
            firstNameView,
            lastNameView,
            emailView,
            passwordView,
            countryView,
            zipCodeView,
            cityView,
            genderView,
            birthdateView,
            ethnicityView);

        // Choosing a gender logs an attempt and clears any gender error shown.
        genderView.getField().setOnCheckedChangeListener((radioGroup, i) -> {
            regFlowLogger.fieldAttempt(RegFlowLogger.Field.GENDER, false);
            genderView.setError(null);
        });

        submitButton.setOnClickListener(view1 -> submit());

        // Birthdate field takes no typed input and opens a date picker instead
        EditText birthdateField = birthdateView.getField();
        // With no key listener the field cannot be typed into. The touch handler opens the picker
        // on ACTION_UP and returns true for every event, which consumes the touch so the field's
        // own handling does not run.
        birthdateField.setKeyListener(null);
        birthdateField.setOnTouchListener((view12, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                regFlowLogger.fieldAttempt(RegFlowLogger.Field.BDAY, false);
                // move focus to the birthdate field
                birthdateField.requestFocus();

                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date unless a full date is stored. For example,
                // stored 1990, 7, 4 sets the calendar to month index 6, which is July.
                if (birthYear > 0 && birthMonth > 0 && birthDay > 0) {
                    // Calendar months are 0-indexed, the stored month is 1-indexed.
                    calendar.set(birthYear, birthMonth - 1, birthDay);
                }
                DatePickerDialogFragment.newInstance(calendar, true)
                    .show(getChildFragmentManager());
            }
            return true;
        });

        // The disclaimer text is a Phrase with app_name and btn_label filled in;
        // LinkMovementMethod makes links in the formatted text respond to taps.
        String appName = getString(R.string.app_name);
        DisclaimerFormatter disclaimerFormatter = new DisclaimerFormatter(requireContext(), 0);
        Phrase disclaimerPhrase = disclaimerFormatter.buildPhrase(R.string.signup_disclaimer);
        disclaimerPhrase.put("app_name", appName);
        disclaimerPhrase.put("btn_label", getString(R.string.title_signup));
        CharSequence disclaimer = disclaimerPhrase.format();
        disclaimerView.setText(disclaimer);
        disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());

        // Maps each text field to its logger field. applyLocation walks this map to attach
        // watchers, so it must exist before the restore-time applyLocation call further down.
        fieldLoggerFields = new HashMap<SignupEditTextView, RegFlowLogger.Field>() {
            {
                put(emailView, RegFlowLogger.Field.EMAIL);
                put(passwordView, RegFlowLogger.Field.PWD);
                put(firstNameView, RegFlowLogger.Field.FIRST_NAME);
                put(lastNameView, RegFlowLogger.Field.LAST_NAME);
                put(cityView, RegFlowLogger.Field.CITY);
                put(zipCodeView, RegFlowLogger.Field.ZIP);
            }
        };

        // Order matters: submit takes the first visible empty field in insertion order. When
        // several codes share a field, the first one wins; an empty email always reports 1026,
        // never 1222 to 1224.
        fieldErrors = new LinkedHashMap<Integer, SignupFieldError>() {
            {
                // basic form errors
                addError(1020, R.string.signup_error_first_name, firstNameView);
                addError(1230, R.string.signup_error_first_name_not_permitted, firstNameView);
                addError(1021, R.string.signup_error_last_name, lastNameView);
                addError(1214, R.string.signup_error_last_name_not_permitted, lastNameView);
                addError(1026, R.string.signup_error_email, emailView);
                addError(1222, R.string.signup_error_email_blocked, emailView);
                addError(1223, R.string.signup_error_email, emailView);
                addError(1224, R.string.signup_error_email_taken, emailView);
                addError(1027, R.string.signup_error_password, passwordView);
                addError(1227, R.string.signup_error_password_too_short, passwordView);
                addError(1228, R.string.signup_error_password_too_long, passwordView);
                addError(1232, R.string.signup_error_password_too_easy, passwordView);

                // info form errors
                addError(1023, R.string.signup_error_country, countryView);
                addError(1024, R.string.signup_error_zip_code, zipCodeView);
                addError(1234, R.string.signup_error_zip_code, zipCodeView);
                addError(1025, R.string.signup_error_city, cityView);
                addError(1022, R.string.signup_error_gender, genderView);
                addError(1235, R.string.signup_error_birth_date, birthdateView);
                addError(1029, R.string.signup_error_birth_date, birthdateView);
                addError(1236, R.string.signup_error_birth_date, birthdateView);
                addError(1030, R.string.signup_error_birth_date, birthdateView);
                addError(1237, R.string.signup_error_birth_date, birthdateView);
                addError(1031, R.string.signup_error_birth_date, birthdateView);
                addError(1001, R.string.signup_error_underage, birthdateView);
                addError(1037, R.string.signup_error_ethnicity, ethnicityView);
            }

            // Builds the map through an initializer block. Putting an existing code again replaces
            // its value but keeps its original position, because LinkedHashMap keeps insertion
            // order on re-put.
            public void addError(int errorId, int messageResId, SignupFieldView fieldView) {
                put(errorId, new SignupFieldError(messageResId, fieldView));
            }
        };

        // A first creation reads the type from the arguments; a recreation reads the saved
        // ordinal. Arguments from buildArguments give ordinal 2, which is TYPE_ALL.
        int viewTypeIndex = savedInstanceState == null
            ? getArguments().getInt(ARG_SIGNUP_FORM_TYPE)
            : savedInstanceState.getInt("state_form_type");
        FormType formType = FormType.values()[viewTypeIndex];
        // Must run after fieldErrors is built, since TYPE_ALL looks ids up in it, and before the
        // location restore below, since applyLocation reads formType.
        showFormType(formType);

        // Restores values after the step is shown, so the ethnicity spinner has already been set
        // up when it is visible. applyLocation runs even when the saved country is null; outside
        // the basic step that shows the city field.
        if (savedInstanceState != null) {
            birthDay = savedInstanceState.getInt("state_birthday_day");
            birthMonth = savedInstanceState.getInt("state_birthday_month");
            birthYear = savedInstanceState.getInt("state_birthday_year");

            ethnicityView.getField().getSpinner()
                .setSelection(savedInstanceState.getInt("state_ethnicity"));
            applyLocation(
                savedInstanceState.getString("state_country"),
                savedInstanceState.getString("state_city"),
                savedInstanceState.getString("state_zip_code"));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreateView.
        outState.putInt("state_form_type", formType.ordinal());
        outState.putInt("state_birthday_day", birthDay);
        outState.putInt("state_birthday_month", birthMonth);
        outState.putInt("state_birthday_year", birthYear);
        outState.putInt("state_ethnicity",
            ethnicityView.getField().getSpinner().getSelectedItemPosition());
        // The country code is saved from the tag, not the display name; applyLocation looks the
        // name up again on restore.
        outState.putString("state_country", (String) countryView.getTag());
        outState.putString("state_city", cityView.getInput());
        outState.putString("state_zip_code", zipCodeView.getInput());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looked up through FragmentUtils.findListener; the field is marked nullable.
        formCompletedListener = FragmentUtils.findListener(this, OnFormCompletedListener.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        formCompletedListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing was selected or cancelled by user
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 722 and 715 are the request codes passed to the country and city selectors in
        // showFormType.
        if (requestCode == 722) {
            Country country = SelectCountryActivity.getResultCountry(data);
            // The display name goes into the text and the code into the tag. submit and the city
            // selector read the tag.
            countryView.setText(country.name());
            countryView.setTag(country.code());

        } else if (requestCode == 715) {
            String city = SelectCityActivity.getResultCity(data);
            cityView.setText(city);
        }
    }

    /*--------------------------------------------------*
     * Public                                           *
     *--------------------------------------------------*/

    public static interface OnFormCompletedListener {
        void onFormCompleted(SignupRequest signupRequest);
    }

    @Override
    public boolean onBackPressed() {
        // In the info step, back returns to the basic step and returns false. Any other step
        // returns true.
        if (formType == FormType.TYPE_INFO) {
            showFormType(FormType.TYPE_BASIC);
            invalidateOptionsMenu();
            return false;
        }

        return true;
    }

    public void submit() {
        TaggedUtility.hideKeyboardForActivity(getActivity());

        // hide previous error
        SignupFieldError error = fieldErrors.get(focusedErrorId);
        // Clears the error left by the previous submit so only one error is visible at a time.
        if (error != null) {
            error.fieldView.setError(null);
            focusedErrorId = 0;
        }

        // get first error
        int errorId = 0;
        // Walks the codes in insertion order and stops at the first visible empty field. For
        // example, with both names filled and the email and password fields empty, this yields
        // 1026 because email codes come before password codes.
        for (Integer id : fieldErrors.keySet()) {
            SignupFieldError fieldError = fieldErrors.get(id);
            SignupFieldView fieldView = fieldError.fieldView;
            if (fieldView.isFieldVisible() && fieldView.isEmpty()) {
                errorId = id;
                break;
            }
        }

        // manually check email and password
        if (errorId == 0) {
            // Format checks run only when no field is empty, email before password. 1026 and 1227
            // are reused so their mapped messages and fields apply.
            if (emailView.isFieldVisible() && !SignupUtil.isValidEmail(emailView.getText())) {
                errorId = 1026; // Invalid email
            } else if (passwordView.isFieldVisible() && !SignupUtil.isValidPassword(passwordView.getField().getText().toString())) {
                errorId = 1227; // Password too short
            }
        }

        // show error and return
        if (errorId != 0) {
            // A code with no entry falls through to the generic toast.
            SignupFieldError fieldError = fieldErrors.get(errorId);
            if (fieldError != null) {
                SignupFieldView fieldView = fieldError.fieldView;
                CharSequence hint = fieldView.getName();
                String errorMessage;
                // An empty field with a name gets the generic empty-field text, formatted with
                // that name. Any other case gets the code's own message, so a non-empty invalid
                // email shows signup_error_email.
                if (fieldView.isFieldVisible() && fieldView.isEmpty() && !TextUtils.isEmpty(hint)) {
                    errorMessage = String.format(getString(R.string.signup_error_empty_field), hint);
                } else {
                    errorMessage = getString(fieldError.messageResId);
                }
                fieldView.setError(errorMessage);
                fieldView.requestFocus();
                // Remembered so the next submit can clear this field's error first.
                focusedErrorId = errorId;
            } else {
                Toast.makeText(getActivity(), R.string.signup_error, Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Passing the basic step only moves on, since the info fields were hidden during this
        // validation. Only TYPE_INFO and TYPE_ALL build a request.
        if (formType == FormType.TYPE_BASIC) {
            showFormType(FormType.TYPE_INFO);
            invalidateOptionsMenu();
        } else {
            // Country comes from the tag, so it is a code. Birth values stay 0 if the picker was
            // never used, for example in a TYPE_ALL form without the birthdate field.
            SignupRequest signupRequest = SignupRequest.builder()
                .firstName(firstNameView.getInput())
                .lastName(lastNameView.getInput())
                .gender(genderView.getInput())
                .birthYear(birthYear)
                .birthMonth(birthMonth)
                .birthDay(birthDay)
                .ethnicity((String) ethnicityView.getInput())
                .country((String)countryView.getTag())
                .zipCode(zipCodeView.getInput())
                .city(cityView.getInput())
                .email(emailView.getInput())
                .password(passwordView.getInput())
                .build();

            formCompletedListener.onFormCompleted(signupRequest);
        }
    }

    /**
     * Hides the disclaimer, the locate button and every field, so each step starts from nothing
     * shown.
     */
    public void hideFormExtras() {
        disclaimerView.setVisibility(View.GONE);
        locateMeView.setVisibility(View.GONE);
        for (View v : allFormViews) {
            ViewUtils.setVisible(v, false);
        }
    }

    /**
     * Order: hide everything, record the type, show that type's group, fix up the location fields,
     * set up the ethnicity spinner if it is visible, then scroll to the top.
     */
    public void showFormType(FormType formType) {
        hideFormExtras();
        this.formType = formType;

        switch (formType) {
            case TYPE_BASIC:
                for (View v : basicFormViews) {
                    ViewUtils.setVisible(v, true);
                }
                submitButton.setText(R.string.next);
                locateMeView.setVisibility(View.GONE);

                // Setup the auto-complete email field if application has required permission or use the keyboard's default in case no permission is given
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                    // The HashSet drops duplicate account names, so the suggestion order is not
                    // fixed.
                    HashSet<String> emailSet = new HashSet<>();
                    Account[] accounts = AccountManager.get(getActivity()).getAccounts();
                    for (Account account : accounts) {
                        if (SignupUtil.isValidEmail(account.name)) {
                            emailSet.add(account.name);
                        }
                    }
                    List<String> suggestedEmails = new ArrayList<>(emailSet);

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.dropdown_item_white, suggestedEmails);

                    AutoCompleteTextView emailAutoCompleteTextView = (AutoCompleteTextView )emailView.getField();
                    emailAutoCompleteTextView.setAdapter(adapter);
                }
                break;

            case TYPE_INFO:
                for (View v : infoFormViews) {
                    ViewUtils.setVisible(v, true);
                }
                submitButton.setText(R.string.create_my_account);

                disclaimerView.setVisibility(View.VISIBLE);
                locateMeView.setVisibility(View.VISIBLE);
                break;

            case TYPE_ALL:
                // Each id is looked up in fieldErrors and shows the matching field. For example,
                // [1020, 1026] shows first name and email; ids 1024 or 1025 show zip or city
                // directly.
                int[] fieldIds = getArguments().getIntArray(ARG_SIGNUP_FORM_FIELDS);
                for (int fieldId : fieldIds) {
                    SignupFieldError error = fieldErrors.get(fieldId);
                    if (error != null) {
                        error.fieldView.setVisibility(View.VISIBLE);
                    }
                }
                submitButton.setText(R.string.create_my_account);
                break;
        }

        // Show country, then either zip code or city
        boolean hasCountry = countryView.getVisibility() == View.VISIBLE;
        // If any of country, city or zip is visible, country is forced visible and both selectors
        // are wired. The city selector gets the current country code from countryView's tag.
        if (hasCountry || cityView.isFieldVisible() || zipCodeView.isFieldVisible()) {
            ViewUtils.setVisible(countryView, true);
            countryView.setOnClickListener(v -> {
                regFlowLogger.fieldAttempt(RegFlowLogger.Field.COUNTRY, false);
                SelectCountryActivity.startForResult(SignupFragment.this, 722, CountriesApi.Feature.REGISTRATION);
            });

            cityView.setOnClickListener(v -> {
                regFlowLogger.fieldAttempt(RegFlowLogger.Field.CITY, false);
                SelectCityActivity.startForResult(SignupFragment.this, 715, (String) countryView.getTag(), true);
            });

            // This happens when entering the info step, where zip and city both stay hidden after
            // hideFormExtras. An empty zip input then shows the city field.
            if (!cityView.isFieldVisible() && !zipCodeView.isFieldVisible()) {
                // If a zip code has been located, never show city-field
                (TextUtils.isEmpty(zipCodeView.getInput()) ? cityView : zipCodeView).setVisibility(View.VISIBLE);
            }
        }

        // The adapter check sets the spinner up only once, so switching steps does not re-run
        // setup or add another selection listener. Labels come from filter_ethnicity_values, the
        // data from filter_ethnicity_keys, and any selection clears the ethnicity error.
        if (ethnicityView.isFieldVisible()) {
            HintSpinnerView spinnerView = ethnicityView.getField();
            if(spinnerView.getAdapter() == null) {
                spinnerView.setup(getActivity(), "", Arrays.asList(getResources()
                    .getStringArray(R.array.filter_ethnicity_values)), R.layout.dropdown_item_white);
                spinnerView.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ethnicityView.setError(null);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                ethnicityView.setData(Arrays.asList(
                    getResources().getStringArray(R.array.filter_ethnicity_keys)));
            }
        }

        // Each newly shown step starts scrolled to its first field.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        birthYear = year;
        // The picker's month is 0-indexed, the stored month is 1-indexed.
        birthMonth = month+1;
        birthDay = day;
        // Shows the stored date formatted month-day-year and clears any birthdate error.
        birthdateView.getField().setText(DateUtils.formatDateMdy(birthMonth, birthDay, birthYear));
        birthdateView.setError(null);
    }

    /*--------------------------------------------------*
     * Private                                          *
     *--------------------------------------------------*/

    public Map<SignupEditTextView, RegFlowLogger.Field> fieldLoggerFields;

    /**
     * Called on locate success and on state restore. It sets the country name and code, picks zip
     * or city visibility, swaps the text watchers, fills zip and city, and then logs the location
     * fields.
     */
    public final void applyLocation(String countryCode, String cityName, String zipCode) {
        String countryName = CountryUtils.getCountryName(getActivity(), countryCode);
        countryView.setText(countryName);
        countryView.setTag(countryCode);
        countryView.setError(null);

        // The basic step keeps both hidden. Otherwise a "US" code shows zip and hides city; every
        // other code, including null, shows city.
        if(formType == FormType.TYPE_BASIC) {
            zipCodeView.setVisibility(View.GONE);
            cityView.setVisibility(View.GONE);
        } else if(TextUtils.equals(countryCode, "US")) {
            zipCodeView.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.GONE);
        } else {
            zipCodeView.setVisibility(View.GONE);
            cityView.setVisibility(View.VISIBLE);
        }

        // Removes the watchers stored in each view's tag before the zip and city text is set in
        // code, so those changes do not log as user attempts. countryView holds its code in the
        // tag but is not in this map, so the two uses of the tag do not clash.
        for(SignupEditTextView signupEditTextView : fieldLoggerFields.keySet()) {
            TextWatcher textWatcher = (TextWatcher)signupEditTextView.getTag();
            signupEditTextView.getField().removeTextChangedListener(textWatcher);
        }

        zipCodeView.setText(zipCode);
        cityView.setText(cityName);

        // A fresh watcher is attached and kept in the view's tag, so the next call can remove
        // exactly this one instead of stacking watchers.
        for(SignupEditTextView signupEditTextView : fieldLoggerFields.keySet()) {
            TaggedTextWatcher textWatcher = new TaggedTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    regFlowLogger.fieldAttempt(fieldLoggerFields.get(signupEditTextView), false);
                }
            };
            signupEditTextView.getField().addTextChangedListener(textWatcher);
            signupEditTextView.setTag(textWatcher);
        }

        // Logs the four location-related fields with the flag true; user-driven logging elsewhere
        // passes false.
        regFlowLogger.fieldAttempt(RegFlowLogger.Field.LOCATION, true);
        regFlowLogger.fieldAttempt(RegFlowLogger.Field.COUNTRY, true);
        regFlowLogger.fieldAttempt(RegFlowLogger.Field.ZIP, true);
        regFlowLogger.fieldAttempt(RegFlowLogger.Field.CITY, true);
    }
}
