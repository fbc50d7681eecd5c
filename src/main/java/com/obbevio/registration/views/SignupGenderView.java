/*
 * The gender choice of the signup form, built as two radio buttons in one horizontal group. The
 * base constructor builds the group through createField. getInput turns the checked button's id
 * into "M" or "F", and isEmpty is true until the user checks one.
 */
package com.obbevio.registration.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obbevio.R;

/**
 * The gender choice of the signup form: "M" or "F", or null while neither is checked.
 */
public class SignupGenderView extends SignupFieldView<RadioGroup, String> {

    public SignupGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RadioGroup createField(Context context) {
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(HORIZONTAL);
        // Each button gets a fixed R.id so getInput can tell the two apart, and the group lets
        // only one be checked at a time.
        group.addView(createButton(context, R.id.gender_male, R.string.sns_gender_male));
        group.addView(createButton(context, R.id.gender_female, R.string.sns_gender_female));
        return group;
    }

    private static RadioButton createButton(Context context, int id, int textResId) {
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(textResId);
        return button;
    }

    @Override
    public String getInput() {
        int checkedId = getField().getCheckedRadioButtonId();
        if (checkedId == R.id.gender_male) {
            return "M";
        } else if (checkedId == R.id.gender_female) {
            return "F";
        }
        // While nothing is checked, getCheckedRadioButtonId returns -1, which matches neither id
        // and ends up here.
        return null;
    }

    @Override
    public boolean isEmpty() {
        return getInput() == null;
    }
}
