package com.obbevio.registration.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.obbevio.view.HintSpinnerView;

import java.util.List;

/**
 * A choice of the signup form: the spinner shows labels, and the input is the data item (set by
 * setData) at the selected position.
 */
public class SignupSpinnerView extends SignupFieldView<HintSpinnerView, Object> {
    private List<?> data;

    public SignupSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public HintSpinnerView createField(Context context) {
        return new HintSpinnerView(context, null);
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    @Override
    public Object getInput() {
        int position = getField().getSpinner().getSelectedItemPosition();
        if (data == null || position == AdapterView.INVALID_POSITION) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public boolean isEmpty() {
        return getInput() == null;
    }
}
